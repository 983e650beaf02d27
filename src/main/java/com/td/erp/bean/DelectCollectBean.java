package com.td.erp.bean;

/**
 * Reply to deleting a favourite.
 */
public class DelectCollectBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
