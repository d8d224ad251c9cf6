/*
 * Lombok @Data response holder pairing a coupon id with a list of goods.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class SearchCouponResp {

    private Long couponId;
    private List<EsSearchGoodsResp> goodsList;
}
