/*
 * Carries the status code, message and list of friend groups returned when a friend is to be
 * moved, with each group's id and name.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Friend groups that a friend can be moved to.
 */
public class CanChangeGroupBean {
    private int code;
    private String msg;
    /**
     * This stays null when the reply has no data, since nothing here sets a default.
     */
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
     * One friend group.
     */
    public static class DataBean {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
