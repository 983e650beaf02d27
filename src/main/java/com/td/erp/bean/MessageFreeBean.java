package com.td.erp.bean;

/**
 * Reply to switching do-not-disturb for a team.
 */
public class MessageFreeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
