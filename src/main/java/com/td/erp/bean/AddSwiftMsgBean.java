package com.td.erp.bean;

/**
 * Reply to adding a quick message.
 */
public class AddSwiftMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
