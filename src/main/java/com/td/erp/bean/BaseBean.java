package com.td.erp.bean;

/**
 * Plain server reply of the ERP backend: only the status code (200 means success) and its message.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
