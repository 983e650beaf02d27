package com.td.erp.bean;

/**
 * Reply to adding a colleague from the company address book as a friend.
 */
public class AddEmpWitjAddressBookBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
