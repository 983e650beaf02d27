/*
 * Carries the friends reply as a list of friend groups, each with its name and its friends. Every
 * field is read through a getter, and none has a setter.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * The user's friends, grouped by friend group.
 */
public class FriendListBean {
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
     * One friend group and its friends.
     */
    public static class DataBean {
        private String groupName;
        /**
         * This inner list is also named data, so getData on a group returns its friends, while
         * getData on the outer bean returns the groups.
         */
        private List<FriendListChildBean> data;

        public String getGroupName() {
            return groupName;
        }

        public List<FriendListChildBean> getData() {
            return data;
        }
    }

    /**
     * One friend: id is the friendship record, friendId the friend's user id.
     */
    public static class FriendListChildBean {
        private String id;
        private String friendId;
        private String friendNickName;
        private String pic_url;
        /**
         * This is the friend's own msg value, apart from the status message at the top of the
         * reply.
         */
        private String msg;
        private String shopId;

        public String getId() {
            return id;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getFriendNickName() {
            return friendNickName;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getMsg() {
            return msg;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
