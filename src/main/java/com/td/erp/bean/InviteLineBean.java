/*
 * Holds only the status code and message of the invitation-link reply.
 */
package com.td.erp.bean;

/**
 * The user's invitation link.
 */
public class InviteLineBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
