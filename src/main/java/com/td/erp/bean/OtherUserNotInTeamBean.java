/*
 * Holds a reply listing users outside a team in two levels. Each DataBean pairs an index title
 * with its ListBean users, and each user carries an id, a nickname and an avatar URL. A caller
 * walks data and then each entry's list.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Users not in a team, grouped under index titles.
 */
public class OtherUserNotInTeamBean {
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
     * One index title and its users.
     */
    public static class DataBean {
        private String title;
        /**
         * Filled separately for each title, so null-check it on its own even when data itself is
         * present.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One user.
         */
        public static class ListBean {
            private String friendId;
            private String friendNickName;
            private String pic_url;

            public String getFriendId() {
                return friendId;
            }

            public String getFriendNickName() {
                return friendNickName;
            }

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
