/*
 * Lombok @Data holder pairing a promotion id with one goods entry.
 */
package com.jk.search.mall.api.customersearch.response;

import lombok.Data;

@Data
public class PromotionAggResp {

    private Long promotionId;
    private EsSearchGoodsResp goods;
}
