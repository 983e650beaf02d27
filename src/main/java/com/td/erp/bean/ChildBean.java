package com.td.erp.bean;

/**
 * One picked friend, sent in the member list when a group chat is created or people are added to a
 * team.
 */
public class ChildBean {
    private String friendId;
    private String friendNickName;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }
}
