/*
 * Carries the user's work notices as a list, each with a title, body text and creation time.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Work notices of the user.
 */
public class MessageNoticeBean {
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
     * One work notice.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * The creation time is kept as the server's text and is not parsed here.
         */
        private String gmt_create;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmt_create() {
            return gmt_create;
        }
    }
}
