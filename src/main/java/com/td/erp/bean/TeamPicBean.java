/*
 * Holds a reply listing the pictures sent in a team as file URLs. data is null when the reply has
 * none.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Pictures sent in a team.
 */
public class TeamPicBean {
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
     * One picture.
     */
    public static class DataBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
