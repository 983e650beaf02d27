package com.td.erp.bean;

/**
 * Reply to setting how people join a team.
 */
public class MakeTeamEnterBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
