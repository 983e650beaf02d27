/*
 * Response envelope whose data is a list of FriendAddBean friend-request records.
 */
package com.td.erp.model;

import java.util.List;

public class FriendAddTotalInfoBean {
    public int code;
    public String msg;
    public boolean success;
    public String attach;
    public String total;
    public List<FriendAddBean> data;
}
