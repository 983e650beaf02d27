package com.td.erp.bean;

/**
 * Reply to muting or unmuting a whole team.
 */
public class ForbidSendMsgForGroupBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
