package com.td.erp.bean;

/**
 * Reply to changing a quick message.
 */
public class UpdataSwiftMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
