/*
 * Stand-in for the RongCloud call kit's SPUtils (part of the RongCloud SDK, which no registry
 * serves): a SharedPreferences helper.
 */
package io.rong.callkit.util;

import android.content.Context;

/**
 * Saves and reads text values in the "callkit" preferences (the app keeps only strings there).
 */
public class SPUtils {
    private static final String FILE_NAME = "callkit";

    /**
     * Saves the value as text under key.
     */
    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, String.valueOf(value)).apply();
    }

    /**
     * Reads the text saved under key, or defaultObject (a String) when none is saved.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, (String) defaultObject);
    }
}
