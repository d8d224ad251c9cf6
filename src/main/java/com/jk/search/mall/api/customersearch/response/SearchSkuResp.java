/*
 * Lombok @Data response holder wrapping a list of pharmacies.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class SearchSkuResp {

    private List<PharmacyResp> pharmacyList;
}
