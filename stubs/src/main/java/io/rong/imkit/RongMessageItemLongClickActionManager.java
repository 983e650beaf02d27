/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the actions
 * registered for the chat screen's message long-press menu.
 */
package io.rong.imkit;

import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The message long-press actions, in the order they were added.
 */
public class RongMessageItemLongClickActionManager {
    static RongMessageItemLongClickActionManager instance = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() {
        return instance;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.add(action);
    }

    /**
     * Takes the action out; one that isn't kept (or null) changes nothing.
     */
    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }
}
