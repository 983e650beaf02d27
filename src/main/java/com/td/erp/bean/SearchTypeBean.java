/*
 * Holds a reply of search results of one kind. It has a code, a message and a flat list of
 * DataBean results, and each result's int type decides how it is read.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Search results of one kind.
 */
public class SearchTypeBean {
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
     * One result: type 4 is a team, 6 a memo text, other values a person.
     */
    public static class DataBean {
        /**
         * Branch on this before reading the other fields. A missing type reads as 0, so it falls
         * into the person case rather than team (4) or memo (6).
         */
        private int type;
        private String id;
        private String name;
        private String number;
        private String pic_url;
        private String text;
        private String from_contact;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getText() {
            return text;
        }

        public String getFrom_contact() {
            return from_contact;
        }
    }
}
