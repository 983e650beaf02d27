package com.td.erp.bean;

/**
 * Reply to deleting a friend; data is the server's result text.
 */
public class DeleteByFriendIdBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
