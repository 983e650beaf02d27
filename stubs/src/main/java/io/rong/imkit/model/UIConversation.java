/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps what a
 * conversation list row shows of a stored conversation.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * A row of the conversation list, taken from a stored conversation when the list loads.
 */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private boolean top;
    private int unreadMessageCount;
    private MessageContent messageContent;
    private long time;

    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
        ui.top = conversation.isTop();
        ui.unreadMessageCount = conversation.getUnreadMessageCount();
        ui.messageContent = conversation.getLatestMessage();
        ui.time = conversation.getSentTime();
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    /**
     * The conversation's title, or its target id when no title is known.
     */
    public String getUIConversationTitle() {
        return title;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnReadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * Content of the latest message, or null.
     */
    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return time;
    }
}
