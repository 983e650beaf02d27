package com.td.erp.bean;

/**
 * Reply to leaving a team.
 */
public class QuitTeamBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
