package com.td.erp.bean;

import java.util.List;

/**
 * The user's phone contacts as stored on the server, grouped by index letter.
 */
public class ContactBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One index group of contacts.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One contact; phone_friend_type 0 has a chat, 1 can be added as a friend, any other value
         * can be invited.
         */
        public static class ListBean {
            private String user_name;
            private String pic_url;
            private int phone_friend_type;

            public String getUser_name() {
                return user_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public int getPhone_friend_type() {
                return phone_friend_type;
            }
        }
    }
}
