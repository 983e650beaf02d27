package com.td.erp.bean;

import java.util.List;

/**
 * Request body for adding picked friends to an existing team.
 */
public class AddTeamMemberBean {
    private String teamId;
    private List<ChildBean> list;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setList(List<ChildBean> list) {
        this.list = list;
    }
}
