package com.td.erp.bean;

/**
 * Reply to sending a friend or group application.
 */
public class AddImApplyBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
