/*
 * Holds a reply listing applications to join the user's teams. For each application it gives the
 * application id, the applicant's name and avatar, the team name, the applicant's remark and an
 * int approval state.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * Applications to join the user's teams.
 */
public class TeamNoticeMessageBean {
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
     * One application; state 0 means not yet approved.
     */
    public static class DataBean {
        private String id;
        private String user_name;
        private String pic_url;
        private String im_team_name;
        private String remark;
        /**
         * A missing state reads as 0, so such an application shows as not yet approved.
         */
        private int state;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getIm_team_name() {
            return im_team_name;
        }

        public String getRemark() {
            return remark;
        }

        public int getState() {
            return state;
        }
    }
}
