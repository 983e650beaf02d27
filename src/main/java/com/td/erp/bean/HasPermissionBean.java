package com.td.erp.bean;

/**
 * Whether the user holds the asked permission code.
 */
public class HasPermissionBean {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getData() {
        return data;
    }
}
