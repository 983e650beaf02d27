/*
 * Carries a team's administrators as a list of people, each with a user id, name and picture url.
 * The fields mirror the server's snake-case names.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * The administrators of a team.
 */
public class GroupAdministratorBean {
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
     * One administrator.
     */
    public static class DataBean {
        /**
         * The shape of this bean matches MemberListBean.DataBean, but the two are separate types
         * and are not interchangeable.
         */
        private String user_id;
        private String user_name;
        private String pic_url;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
