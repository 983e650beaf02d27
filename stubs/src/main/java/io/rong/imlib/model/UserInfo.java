/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps a user's id,
 * name and portrait.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A user as shown in chat: id, name and portrait.
 */
public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
