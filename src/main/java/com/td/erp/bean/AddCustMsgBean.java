package com.td.erp.bean;

/**
 * Reply to adding a customer message.
 */
public class AddCustMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
