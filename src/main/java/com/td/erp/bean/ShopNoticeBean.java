/*
 * Holds a reply listing notices, each with a title and a short content string. data is null when
 * the reply has none, so check it before iterating.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Company or system notices.
 */
public class ShopNoticeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice; subContent may hold html.
     */
    public static class DataBean {
        private String title;
        /**
         * May contain HTML markup, so render it as HTML rather than showing it as plain text.
         */
        private String subContent;

        public String getTitle() {
            return title;
        }

        public String getSubContent() {
            return subContent;
        }
    }
}
