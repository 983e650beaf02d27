/*
 * Holds a reply listing messages that hit a sensitive word. For each hit it gives the sender's
 * name and avatar, the matched keyword, the receiver's name and the trigger time.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Messages that hit a sensitive word.
 */
public class SensiticeBean {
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
     * One hit: sender, word, receiver and time.
     */
    public static class DataBean {
        private String name;
        private String pic_url;
        private String keyword;
        private String receiver_name;
        /**
         * Kept as the server's string; nothing here parses or validates it as a date.
         */
        private String triggering_time;

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getTriggering_time() {
            return triggering_time;
        }
    }
}
