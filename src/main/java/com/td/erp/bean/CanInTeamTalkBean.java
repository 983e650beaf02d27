package com.td.erp.bean;

/**
 * Whether the user is still in the team: data 1 means the group chat may open.
 */
public class CanInTeamTalkBean {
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
