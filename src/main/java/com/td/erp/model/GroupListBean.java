/*
 * Response envelope whose data is a list of ChatGroupDetailsBean expandable chat-group headers.
 */
package com.td.erp.model;

import java.util.List;

public class GroupListBean {

    public int code;
    public String msg;
    public boolean success;
    public String attach;
    public String total;
    public List<ChatGroupDetailsBean> data;
}
