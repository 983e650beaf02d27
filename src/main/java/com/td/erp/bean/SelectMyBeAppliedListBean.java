/*
 * Holds a reply listing the friend applications sent to the user. For each application it gives
 * the application id, the applicant and applied ids, the applicant's name and avatar, and an int
 * status.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Friend applications sent to the user.
 */
public class SelectMyBeAppliedListBean {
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
     * One application; STATUS 0 is pending, 1 agreed, 2 refused, other values expired.
     */
    public static class DataBean {
        private String id;
        private String applicant_id;
        private String be_applied_id;
        private String user_name;
        private String pic_url;
        /**
         * A missing STATUS reads as 0, so such an application shows as pending. A value such as 3
         * falls into the expired case.
         */
        private int STATUS;

        public String getId() {
            return id;
        }

        public String getApplicant_id() {
            return applicant_id;
        }

        public String getBe_applied_id() {
            return be_applied_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getSTATUS() {
            return STATUS;
        }
    }
}
