package com.td.erp.bean;

/**
 * One team looked up by id.
 */
public class SelectImTeamByIdBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
