/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the shape of
 * a chat input-bar plugin (a button of the plugin board).
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

/**
 * A plugin of the input bar: its icon and title, and what a tap does.
 */
public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
