/*
 * Lombok @Data holder for a store id and page settings of a request.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class RecommondQueryReq {

    private Long storeId;
    private Integer pageNo;
    private Integer pageSize;
}
