/*
 * Lombok @Data response holder pairing category names with a list of goods.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class OneHourClassResp {

    private List<String> categoryNames;
    private List<EsSearchGoodsResp> goodsList;
}
