package com.td.erp.bean;

/**
 * Reply to changing how a team can be found.
 */
public class EditImTeamSearchWayBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
