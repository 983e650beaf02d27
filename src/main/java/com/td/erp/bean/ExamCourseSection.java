package com.td.erp.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned contact list: an index-letter header, or a contact.
 */
public class ExamCourseSection extends SectionEntity<ContactBean.DataBean.ListBean> {

    public ExamCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSection(ContactBean.DataBean.ListBean t) {
        super(t);
    }
}
