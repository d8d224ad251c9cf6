/*
 * Lombok @Data holder for a store id and page settings of a request.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class HotGoodsReq {

    private Long storeId;
    private Integer pageNo;
    private Integer pageSize;
}
