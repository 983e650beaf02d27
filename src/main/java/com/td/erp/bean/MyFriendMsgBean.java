/*
 * Holds a server reply about one user's profile as seen by the current user: a status code, a
 * message and a nested DataBean with the profile and the friendship flags. Neither class has
 * setters or constructors, so each field keeps its Java default (0, false or null) unless it is
 * filled reflectively. Callers read the fields only through the getters.
 */
package com.td.erp.bean;

/**
 * Profile of a user as the current user sees them, with the friendship state.
 */
public class MyFriendMsgBean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before reading any profile field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Profile fields; is_top and is_trouble are "1"/"0" flags of the friendship, and
     * can_make_friend 0 means a chat may be started without adding the user.
     */
    public static class DataBean {
        private String friend_id;
        private String emp_id;
        private String im_friend_id;
        private String friendShipId;
        private String user_name;
        private String remark;
        private String pic_url;
        private String email;
        private String signature;
        private String birthday;
        private String hometown;
        private String comp_name;
        private String dept_name;
        private String show_price;
        private String group_name;
        /**
         * The getter is named isIsFriend because the is-prefix rule for boolean getters is applied
         * to a field that already starts with "is".
         */
        private boolean isFriend;
        private boolean isEmp;
        /**
         * Being an int, a missing value reads as 0, which under the DataBean comment means a chat
         * may be started without adding the user.
         */
        private int can_make_friend;
        private String is_able_out_the_user;
        /**
         * is_top and is_trouble are strings, not booleans. Compare them as "1".equals(getIs_top())
         * so that a null (absent) value reads as off instead of throwing.
         */
        private String is_top;
        private String is_trouble;

        public String getFriend_id() {
            return friend_id;
        }

        public String getEmp_id() {
            return emp_id;
        }

        public String getIm_friend_id() {
            return im_friend_id;
        }

        public String getFriendShipId() {
            return friendShipId;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getEmail() {
            return email;
        }

        public String getSignature() {
            return signature;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHometown() {
            return hometown;
        }

        public String getComp_name() {
            return comp_name;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getShow_price() {
            return show_price;
        }

        public String getGroup_name() {
            return group_name;
        }

        public boolean isIsFriend() {
            return isFriend;
        }

        public boolean isIsEmp() {
            return isEmp;
        }

        public int getCan_make_friend() {
            return can_make_friend;
        }

        public String getIs_able_out_the_user() {
            return is_able_out_the_user;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getIs_trouble() {
            return is_trouble;
        }
    }
}
