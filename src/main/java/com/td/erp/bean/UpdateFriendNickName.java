package com.td.erp.bean;

/**
 * Reply to changing a friend's remark or settings.
 */
public class UpdateFriendNickName {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
