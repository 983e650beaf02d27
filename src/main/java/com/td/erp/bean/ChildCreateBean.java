package com.td.erp.bean;

import java.util.List;

/**
 * Request body for creating a group chat: the team type and the picked friends.
 */
public class ChildCreateBean {
    private int teamType;
    private List<ChildBean> userList;

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setUserList(List<ChildBean> userList) {
        this.userList = userList;
    }
}
