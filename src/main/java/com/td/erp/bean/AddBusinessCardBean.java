package com.td.erp.bean;

/**
 * Reply to adding a business card.
 */
public class AddBusinessCardBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
