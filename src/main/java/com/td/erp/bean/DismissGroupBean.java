package com.td.erp.bean;

/**
 * Reply to dismissing a team.
 */
public class DismissGroupBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
