package com.td.erp.bean;

/**
 * Reply to switching private chat between team members on or off.
 */
public class BanPrimateChatBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
