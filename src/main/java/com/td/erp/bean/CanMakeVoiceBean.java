package com.td.erp.bean;

/**
 * Chat and voice permission for a friend.
 */
public class CanMakeVoiceBean {
    private int code;
    private String msg;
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
     * isAbleVoice 1 means a voice call is allowed.
     */
    public static class DataBean {
        private int isAbleVoice;

        public int getIsAbleVoice() {
            return isAbleVoice;
        }
    }
}
