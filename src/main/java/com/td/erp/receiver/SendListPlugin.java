/*
 * Adds one button to the chat input bar's extension panel. The constructor fixes the button's
 * title, icon resource and target screen, the panel draws the button from obtainDrawable and
 * obtainTitle, and onClick opens that screen.
 */
package com.td.erp.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 快捷消息 / 收藏: opens the list screen in send mode (canEid "0") for the chat whose input bar
 * shows the plugin, so a tapped item is sent into that chat.
 */
public class SendListPlugin implements IPluginModule {
    private final String title;
    private final int drawable;
    /**
     * The screen to open. It must read the extras "targetID", "conversationType" and "canEid"
     * under exactly these keys.
     */
    private final Class<? extends Activity> screen;

    public SendListPlugin(String title, int drawable, Class<? extends Activity> screen) {
        this.title = title;
        this.drawable = drawable;
        this.screen = screen;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        // drawable must be a drawable resource id that exists in the app; otherwise the lookup
        // fails.
        return ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), screen);
        // The chat this input bar belongs to, so an item picked on the opened screen goes to this
        // chat.
        intent.putExtra("targetID", extension.getTargetId());
        intent.putExtra("conversationType", extension.getConversationType());
        intent.putExtra("canEid", "0");
        // Started without a request code, which is why onActivityResult has nothing to handle.
        currentFragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
