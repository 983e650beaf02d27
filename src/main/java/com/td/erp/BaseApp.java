/*
 * Starts the app: it initialises the RxTool helper, opens the private "erp" preference file into a
 * static field, starts the RongIM chat SDK, and registers an extension module. RongIM then asks
 * that module, once per conversation type, which plugins to show on the input bar.
 */
package com.td.erp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.td.erp.receiver.AddCustomerPlugin;
import com.td.erp.receiver.SendListPlugin;
import com.td.erp.ui.activity.CollectListActivity;
import com.td.erp.ui.activity.MessageQuickActivity;
import com.vondear.rxtool.RxTool;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the app's preferences and the current chat target where the screens,
 * plugins and HttpUtils read them.
 */
public class BaseApp extends Application {
    public static SharedPreferences sharedPreferences;
    public static String targetId;

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        // The field stays null until this line runs, so any reader that runs before onCreate gets
        // null; MODE_PRIVATE keeps the file to this app.
        sharedPreferences = getSharedPreferences("erp", Context.MODE_PRIVATE);
        RongIM.init(this);
        // Private and group chats get "快捷消息" and "收藏" on their input bar, private chats also
        // "添加客户".
        RongExtensionManager.getInstance().registerExtensionModule(new IExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                // A new list is built on each call, so plugins appear in the order they are added:
                // quick messages, then favourites, then add customer.
                List<IPluginModule> plugins = new ArrayList<>();
                if (conversationType == Conversation.ConversationType.PRIVATE
                        || conversationType == Conversation.ConversationType.GROUP) {
                    plugins.add(new SendListPlugin("快捷消息", R.drawable.kuaijiexiaoxi, MessageQuickActivity.class));
                    plugins.add(new SendListPlugin("收藏", R.drawable.shoucang, CollectListActivity.class));
                }
                // This is a separate if and not an else, so a private chat keeps the two plugins
                // above and gains a third. A private chat ends with three plugins, a group chat
                // with two, and any other type with an empty list.
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    plugins.add(new AddCustomerPlugin());
                }
                return plugins;
            }
        });
    }
}
