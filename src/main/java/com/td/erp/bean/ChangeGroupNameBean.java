package com.td.erp.bean;

/**
 * Reply to renaming a team.
 */
public class ChangeGroupNameBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
