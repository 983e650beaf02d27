package com.td.erp.bean;

/**
 * Reply to saving a favourite.
 */
public class AddCollectBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
