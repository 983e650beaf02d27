package com.td.erp.bean;

/**
 * The team created for a new group chat.
 */
public class CreateChatGroupsBean {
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
     * Id and name of the new team.
     */
    public static class DataBean {
        private String id;
        private String imTeamName;

        public String getId() {
            return id;
        }

        public String getImTeamName() {
            return imTeamName;
        }
    }
}
