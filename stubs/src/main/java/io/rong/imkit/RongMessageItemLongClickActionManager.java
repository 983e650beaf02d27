/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the actions
 * registered for the chat screen's message long-press menu.
 */
package io.rong.imkit;

import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The message long-press actions, one per title.
 */
public class RongMessageItemLongClickActionManager {
    static RongMessageItemLongClickActionManager instance = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() {
        return instance;
    }

    /**
     * Adds the action; an action with the same title as one already kept replaces it in its
     * place, so a screen registering again on each resume keeps one of each.
     */
    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getTitle().equals(action.getTitle())) {
                actions.set(i, action);
                return;
            }
        }
        actions.add(action);
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }
}
