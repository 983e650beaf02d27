/*
 * Carries the favourites reply: status code, message and a list of saved items, each with its id,
 * kind, content, owner name and creation time.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * The user's favourites.
 */
public class GetCollectListBean {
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
     * One favourite: type 3 is a picture whose content is its url, other types are text.
     */
    public static class DataBean {
        private String id;
        private int type;
        private String content;
        private String friendName;
        /**
         * This is kept as the server's text, with no parsing to a date here.
         */
        private String gmtCreate;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
