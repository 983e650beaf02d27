package com.td.erp.bean;

/**
 * A user or team found by keyword.
 */
public class UserOrImTeamBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
