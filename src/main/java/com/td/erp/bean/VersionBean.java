package com.td.erp.bean;

/**
 * The newest app version for this platform.
 */
public class VersionBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * state 1 means an update is needed; link is where to get it.
     */
    public static class DataBean {
        private int state;
        private String link;

        public int getState() {
            return state;
        }

        public String getLink() {
            return link;
        }
    }
}
