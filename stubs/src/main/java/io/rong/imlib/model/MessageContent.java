/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the sender's
 * user info attached to a message content.
 */
package io.rong.imlib.model;

/**
 * Body of a message; subclasses are tagged with their object name (io.rong.imlib.MessageTag).
 */
public abstract class MessageContent {
    private UserInfo userInfo;

    /**
     * The sender's info carried with the message, or null when none was attached.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
