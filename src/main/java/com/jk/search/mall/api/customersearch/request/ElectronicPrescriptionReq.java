/*
 * Lombok @Data holder for a list of goods names sent in a request.
 */
package com.jk.search.mall.api.customersearch.request;

import java.util.List;

import lombok.Data;

@Data
public class ElectronicPrescriptionReq {

    private List<String> goodsNames;
}
