/*
 * Lombok @Data holder for a disease name and page settings of a request.
 */
package com.jk.search.mall.api.customersearch.request;

import lombok.Data;

@Data
public class ItemDiseaseReq {

    private String diseaseName;
    private Integer pageNo;
    private Integer pageSize;
}
