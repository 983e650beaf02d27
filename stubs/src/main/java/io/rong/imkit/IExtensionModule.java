/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the shape of
 * an extension module, which gives the input bar its plugins.
 */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * A module registered with RongExtensionManager.
 */
public interface IExtensionModule {
    /**
     * The plugins the input bar shows in a conversation of this type.
     */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
