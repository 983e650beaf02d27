/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps a message
 * long-press action: its title and listener.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

/**
 * An entry of the message long-press menu.
 */
public class MessageItemLongClickAction {
    private String title;
    private MessageItemLongClickListener listener;

    public String getTitle() {
        return title;
    }

    public MessageItemLongClickListener getListener() {
        return listener;
    }

    /**
     * Called with the long-pressed message; true when the press was handled.
     */
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public static class Builder {
        private final MessageItemLongClickAction action = new MessageItemLongClickAction();

        public Builder title(String title) {
            action.title = title;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            action.listener = listener;
            return this;
        }

        public MessageItemLongClickAction build() {
            return action;
        }
    }
}
