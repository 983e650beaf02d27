package com.td.erp.bean;

/**
 * Members of the current group chat.
 */
public class HerdMemberBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
