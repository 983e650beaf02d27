/*
 * Stand-in for the RongCloud call SDK (audio/video calls through the RongCloud service, which
 * can't be had here). Camera, microphone and the call service are a device's, so startCall only
 * records the call it was asked to start.
 */
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The call client.
 */
public class RongCallClient {
    private static final RongCallClient instance = new RongCallClient();
    private RongCallSession callSession;

    public static RongCallClient getInstance() {
        return instance;
    }

    /**
     * Records the call to targetId with userIds; observers and extra are not kept.
     */
    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        callSession = new RongCallSession(conversationType, targetId, userIds, mediaType);
    }

    /**
     * The last call started, or null.
     */
    public RongCallSession getCallSession() {
        return callSession;
    }
}
