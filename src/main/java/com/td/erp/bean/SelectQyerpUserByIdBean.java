package com.td.erp.bean;

/**
 * One ERP user looked up by id; code is boxed as the server may leave it out.
 */
public class SelectQyerpUserByIdBean {
    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Name and avatar of the user.
     */
    public static class DataBean {
        private String userName;
        private String picUrl;

        public String getUserName() {
            return userName;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
