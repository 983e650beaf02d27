package com.velnetor.rylib.rp.extend;

/**
 * The signed-in user the wallet calls are made for. The host app sets userId after its IM login,
 * as it sets BaseActivity.rongCloudToken.
 */
public class CurrentUser {
    public static String userId;

    public static String getUserId() {
        return userId;
    }
}
