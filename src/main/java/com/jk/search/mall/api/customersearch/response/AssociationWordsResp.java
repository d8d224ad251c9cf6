/*
 * Lombok @Data response holder for a list of suggested words.
 */
package com.jk.search.mall.api.customersearch.response;

import java.util.List;

import lombok.Data;

@Data
public class AssociationWordsResp {

    private List<String> words;
}
