/*
 * Lombok @Data holder for a goods query: keyword, store id, category name and page settings.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class EsSearchGoodsQueryReq {

    private String keyword;
    private Long storeId;
    private String categoryName;
    private Integer pageNo;
    private Integer pageSize;
}
