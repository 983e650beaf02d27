/*
 * Holds a reply listing a team's notices, each with a title and its content. data is null when the
 * reply has none, so check it before iterating.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Notices of a team.
 */
public class TeamNoticeListBean {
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
     * One notice.
     */
    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
