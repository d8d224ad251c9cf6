/*
 * Lombok @Data holder naming a user and one item of a given type.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class NotLikeReq {

    private Long userId;
    private Long itemId;
    /** 1 商品, 2 文章 */
    private Integer itemType;
}
