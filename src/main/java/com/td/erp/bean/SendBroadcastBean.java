package com.td.erp.bean;

/**
 * Reply to sending or editing a team notice.
 */
public class SendBroadcastBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
