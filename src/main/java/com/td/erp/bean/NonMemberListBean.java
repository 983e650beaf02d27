/*
 * Holds a reply listing users who are outside a team, each with only a nickname and an avatar URL.
 * data is null when the reply has none, so check it before iterating.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Users that are not in a team.
 */
public class NonMemberListBean {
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
     * One user.
     */
    public static class DataBean {
        private String nick_name;
        private String pic_url;

        public String getNick_name() {
            return nick_name;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
