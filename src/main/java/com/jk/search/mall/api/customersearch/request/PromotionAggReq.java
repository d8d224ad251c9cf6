/*
 * Lombok @Data holder for a promotion id, a store id and page settings.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class PromotionAggReq {

    private Long promotionId;
    private Long storeId;
    private Integer pageNo;
    private Integer pageSize;
}
