package com.td.erp.bean;

/**
 * Reply to pinning or unpinning a team.
 */
public class GroupTopBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
