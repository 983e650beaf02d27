/*
 * Holds only the status code and message of the business-card list reply.
 */
package com.td.erp.bean;

/**
 * The user's business cards.
 */
public class ListByMapBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
