/*
 * Lombok @Data holder for one goods entry: sku id, name, BigDecimal price, owning store id and
 * category name.
 */
package com.jk.search.mall.api.customersearch.response;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EsSearchGoodsResp {

    private Long skuId;
    private String goodsName;
    private BigDecimal price;
    private Long storeId;
    private String categoryName;
}
