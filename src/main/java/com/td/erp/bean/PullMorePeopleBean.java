package com.td.erp.bean;

/**
 * Reply to adding people to a team.
 */
public class PullMorePeopleBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
