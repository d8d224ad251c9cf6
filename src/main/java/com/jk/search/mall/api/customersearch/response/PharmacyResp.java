/*
 * Lombok @Data holder for a store's id and name plus the goods listed under it.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class PharmacyResp {

    private Long storeId;
    private String storeName;
    private List<EsSearchGoodsResp> goodsList;
}
