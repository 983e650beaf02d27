/*
 * Generic response envelope whose data field is untyped, held as Object.
 */
package com.td.erp.model;

public class CommonMsgBean {
    public int code;
    public Object data;
    public String msg;
    public boolean success;
    public String attach;
    public String total;
}
