package com.td.erp.bean;

/**
 * What a scanned code stands for.
 */
public class QRCodeBean {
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
     * type 0 is a user, whose id is attach.
     */
    public static class DataBean {
        private int type;
        private String attach;

        public int getType() {
            return type;
        }

        public String getAttach() {
            return attach;
        }
    }
}
