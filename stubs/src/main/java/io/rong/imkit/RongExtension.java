/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the chat
 * input bar's conversation and the plugins the registered modules give it (ConversationFragment
 * shows them).
 */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The input bar of one conversation.
 */
public class RongExtension {
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * The target id of the bar's conversation.
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * The plugins of the bar: those the registered modules give for its conversation type, in
     * registering order.
     */
    public List<IPluginModule> getPluginModules() {
        List<IPluginModule> plugins = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            plugins.addAll(module.getPluginModules(conversationType));
        }
        return plugins;
    }
}
