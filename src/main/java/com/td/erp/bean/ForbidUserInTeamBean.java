package com.td.erp.bean;

/**
 * Reply to muting or unmuting one team member.
 */
public class ForbidUserInTeamBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
