/*
 * Lombok @Data holder for a store id and that store's name.
 */
package com.jk.search.mall.api.customersearch.response;

import lombok.Data;

@Data
public class EsSearchPharmacyResp {

    private Long storeId;
    private String storeName;
}
