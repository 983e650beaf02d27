/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps an image
 * message's media URL, stored as "RC:ImgMsg".
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Image message; the stand-in uploads nothing, so its media URL is the one it was made with.
 */
@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private Uri mediaUrl;

    public static ImageMessage obtain(Uri mediaUrl) {
        ImageMessage message = new ImageMessage();
        message.mediaUrl = mediaUrl;
        return message;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }
}
