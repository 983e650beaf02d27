package com.td.erp.bean;

/**
 * Reply to removing a member from a team.
 */
public class OutTeamBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
