/*
 * Stand-in for the RongCloud call SDK (audio/video calls through the RongCloud service, which
 * can't be had here). Keeps the call media types.
 */
package io.rong.calllib;

/**
 * Call constants.
 */
public class RongCallCommon {
    public enum CallMediaType {
        AUDIO,
        VIDEO
    }
}
