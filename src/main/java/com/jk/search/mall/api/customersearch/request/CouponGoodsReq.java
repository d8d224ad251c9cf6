/*
 * Lombok @Data holder for a coupon id, a store id and page settings.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class CouponGoodsReq {

    private Long couponId;
    private Long storeId;
    private Integer pageNo;
    private Integer pageSize;
}
