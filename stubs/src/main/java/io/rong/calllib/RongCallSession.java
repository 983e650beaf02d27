/*
 * Stand-in for the RongCloud call SDK (audio/video calls through the RongCloud service, which
 * can't be had here). Keeps what a call was started with.
 */
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * A call: its conversation, the invited users and the media type.
 */
public class RongCallSession {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<String> userIds;
    private RongCallCommon.CallMediaType mediaType;

    RongCallSession(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                    RongCallCommon.CallMediaType mediaType) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.userIds = userIds;
        this.mediaType = mediaType;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }
}
