/*
 * Response envelope whose data describes a single user account, with ids, phone number, name, sex,
 * picture URL, IM token, employee id and role fields.
 */
package com.td.erp.model;

public class FriendsRecommendBean {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;
    public String attach;
    public String total;

    /**
     * Nested user record; isUsed and userType are the only int fields, and every other field
     * arrives as a String.
     */
    public static class DataBean {

        public String id;
        public String number;
        public String password;
        public String phoneNumber;
        public int isUsed;
        public String sex;
        public String userName;
        public String gmtCreate;
        public String gmtModified;
        public String remark;
        public String contacts;
        public String pmsnList;
        public String picUrl;
        public String imToken;
        public String empId;
        public String roleList;
        public String salt;
        public String lastLoginTime;
        public int userType;
    }
}
