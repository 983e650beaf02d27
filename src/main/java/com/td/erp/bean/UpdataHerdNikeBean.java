package com.td.erp.bean;

/**
 * Reply to changing the user's nickname in a team.
 */
public class UpdataHerdNikeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
