/*
 * Carries the companies that invited the user to become a customer. Each entry holds the
 * invitation id, a title, a name, a shop name, a picture and an audit state.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Companies that invited the user to become their customer.
 */
public class InviteCompanyListBean {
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
     * One invitation; audit 0 means not yet agreed.
     */
    public static class DataBean {
        /**
         * This is the invitation's id, which identifies the entry when it is answered.
         */
        private String id;
        private String title;
        private String name;
        private String shopName;
        private String pic;
        /**
         * Stored as an int, so only the value 0 marks a pending invitation, and any other value
         * reads as settled.
         */
        private int audit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPic() {
            return pic;
        }

        public int getAudit() {
            return audit;
        }
    }
}
