/*
 * Same response envelope as the group details bean, but its data has a group's id, name and
 * timestamps and no picture URL.
 */
package com.td.erp.model;

public class ChatGroupInfoBean {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;
    public String attach;
    public String total;

    public static class DataBean {

        public String id;
        public String imTeamName;
        public String gmtCreate;
        public String gmtModified;
    }
}
