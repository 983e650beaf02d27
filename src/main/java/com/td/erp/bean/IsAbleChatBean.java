package com.td.erp.bean;

/**
 * Whether a private chat may open: data 1 means yes.
 */
public class IsAbleChatBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
