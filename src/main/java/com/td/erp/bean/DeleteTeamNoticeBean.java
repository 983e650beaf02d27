package com.td.erp.bean;

/**
 * Reply to deleting a team notice.
 */
public class DeleteTeamNoticeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
