// Stand-in for the maker's common library, which no registry serves: only what CustomerSearchApi uses.
package com.jzt.jk.common.api;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageResponse<T> {

    private Long total;
    private Integer pageNo;
    private Integer pageSize;
    private List<T> pageData;
}
