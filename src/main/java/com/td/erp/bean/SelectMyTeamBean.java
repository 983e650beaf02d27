/*
 * Holds a reply listing the user's teams in two levels. Each DataBean pairs a title with its
 * ListBean teams, and each team carries an id, a name and an avatar URL. A caller walks data and
 * then each entry's list, null-checking both.
 */
package com.td.erp.bean;

import java.util.List;

/**
 * The user's teams, grouped under titles.
 */
public class SelectMyTeamBean {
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
     * One title and its teams.
     */
    public static class DataBean {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One team.
         */
        public static class ListBean {
            /**
             * The team id as a string, to be passed on when opening or acting on this team.
             */
            private String id;
            private String imTeamName;
            private String pic_url;

            public String getId() {
                return id;
            }

            public String getImTeamName() {
                return imTeamName;
            }

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
