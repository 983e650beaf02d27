/*
 * Carries a reply with a list of quick messages, each holding its id and its text.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Quick messages of one type.
 */
public class GetListByMapBean {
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
     * One quick message.
     */
    public static class DataBean {
        private String id;
        /**
         * This is the quick message text, apart from the reply's status msg field above.
         */
        private String msg;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }
    }
}
