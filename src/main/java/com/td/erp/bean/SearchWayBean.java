package com.td.erp.bean;

/**
 * How a team can be found.
 */
public class SearchWayBean {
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
     * search_way 0 means anyone can find the team.
     */
    public static class DataBean {
        private int search_way;

        public int getSearch_way() {
            return search_way;
        }
    }
}
