package com.td.erp.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the combined search results: a result-group header, or a result.
 */
public class SearchCourseSection extends SectionEntity<HybridBean.DataBean.ListBean> {

    public SearchCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SearchCourseSection(HybridBean.DataBean.ListBean t) {
        super(t);
    }
}
