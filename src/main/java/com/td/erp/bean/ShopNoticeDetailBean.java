/*
 * Holds only the status code and the message of a reply that fetches one notice.
 */
package com.td.erp.bean;

/**
 * One notice in full.
 */
public class ShopNoticeDetailBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
