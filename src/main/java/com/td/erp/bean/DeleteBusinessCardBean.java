package com.td.erp.bean;

/**
 * Reply to deleting a business card; data is the server's result text.
 */
public class DeleteBusinessCardBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
