/*
 * Carries one team's details as the current user sees them: name, types, the user's nickname, how
 * people join, the pin, mute and privacy switches, and the member list. Only getters exist; the
 * nested member type can be serialized, but the outer bean cannot.
 */
package com.td.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Details and settings of a team as the current user sees it.
 */
public class GroupInformationBean {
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
     * Team settings; type 2 means the user owns the team, and each is_* flag is 1 when on.
     */
    public static class DataBean {
        private String im_team_name;
        /**
         * This is the team's own type, kept apart from type below, which describes the user's
         * role.
         */
        private int im_team_type;
        private int type;
        private String nick_name;
        private String gmt_modified;
        private int enter_way;
        /**
         * For this flag and the three below, 0 means off, so is_top 1 shows the team pinned and
         * is_banned_post 0 shows posting allowed.
         */
        private int is_top;
        private int is_no_disturbing;
        private int is_allow_private;
        private int is_banned_post;
        private List<TeamUserListBean> teamUserList;

        public String getIm_team_name() {
            return im_team_name;
        }

        public int getIm_team_type() {
            return im_team_type;
        }

        public int getType() {
            return type;
        }

        public String getNick_name() {
            return nick_name;
        }

        /**
         * This is kept as raw server text and is not parsed here.
         */
        public String getGmt_modified() {
            return gmt_modified;
        }

        public int getEnter_way() {
            return enter_way;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getIs_no_disturbing() {
            return is_no_disturbing;
        }

        public int getIs_allow_private() {
            return is_allow_private;
        }

        public int getIs_banned_post() {
            return is_banned_post;
        }

        public List<TeamUserListBean> getTeamUserList() {
            return teamUserList;
        }

        /**
         * One team member; passed on to the member list screen.
         */
        public static class TeamUserListBean implements Serializable {
            private String user_id;
            private String pic_url;

            public String getUser_id() {
                return user_id;
            }

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
