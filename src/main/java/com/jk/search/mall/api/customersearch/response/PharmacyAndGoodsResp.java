/*
 * Lombok @Data response holder pairing one pharmacy with the goods listed for it.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class PharmacyAndGoodsResp {

    private EsSearchPharmacyResp pharmacy;
    private List<EsSearchGoodsResp> goodsList;
}
