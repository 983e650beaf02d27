/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps a stored
 * message: conversation, sender, object name, content, time and id.
 */
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

/**
 * A message of a conversation. A message built with obtain has no sender; sendMessage then sends
 * it as the current user. A sender set to another user stores it as received from that user.
 */
public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String senderUserId;
    private String objectName;
    private MessageContent content;
    private long sentTime;

    /**
     * A message to the conversation (type, targetId); its object name comes from the content's
     * MessageTag.
     */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.objectName = content.getClass().getAnnotation(MessageTag.class).value();
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Id given when the message is stored; 0 before.
     */
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    /**
     * "RC:TxtMsg" or "RC:ImgMsg".
     */
    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    /**
     * Milliseconds since the epoch; set to the storing time when 0.
     */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
