/*
 * Response envelope whose data holds a token with its iat and exp values as strings, plus phone
 * number, user name, IM token, picture URL and user id.
 */
package com.td.erp.model;

public class UserInfoBean {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;
    public String attach;
    public String total;

    public static class DataBean {

        public String iat;
        public String exp;
        public String token;
        public String phoneNumber;
        public String username;
        public String imToken;
        public String picUrl;
        public String userId;
    }
}
