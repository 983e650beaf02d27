package com.td.erp.bean;

/**
 * Reply to making team members administrators.
 */
public class InsertAdministratorBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
