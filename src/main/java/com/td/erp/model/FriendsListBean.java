/*
 * Response envelope whose data is a list of GroupDetailsBean headers, each with GroupPersonBean
 * children.
 */
package com.td.erp.model;

import java.util.List;

public class FriendsListBean {

    public int code;
    public String msg;
    public boolean success;
    public String attach;
    public String total;
    public List<GroupDetailsBean> data;
}
