package com.td.erp.bean;

/**
 * Reply to agreeing to or refusing a friend application.
 */
public class AuditFriendBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
