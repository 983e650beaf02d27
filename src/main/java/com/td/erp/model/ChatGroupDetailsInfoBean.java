/*
 * Response envelope (code, msg, success, attach, total) whose data holds one chat group's id,
 * name, timestamps and picture URL.
 */
package com.td.erp.model;

public class ChatGroupDetailsInfoBean {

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
        public String picUrl;
    }
}
