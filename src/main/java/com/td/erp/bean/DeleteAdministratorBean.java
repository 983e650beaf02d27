package com.td.erp.bean;

/**
 * Reply to removing team administrators.
 */
public class DeleteAdministratorBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
