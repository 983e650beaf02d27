/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the device's
 * local IM store for real, in memory for the process: conversations (type, target id, title, top
 * flag, notification status, unread count) and their messages (sender, object name, content,
 * time), the current user and the signed-in state. There is no IM server: a sent message is
 * stored at once, and a message whose sender is another user is stored as received from them.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM client and its local store. Callbacks are called at once on the calling thread.
 */
public class RongIMClient {
    private static RongIMClient instance = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    /**
     * Every stored message, in storing order.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * Titles conversations were started with, kept until the conversation exists.
     */
    private final Map<String, String> titles = new HashMap<>();
    private final List<Runnable> storeListeners = new ArrayList<>();
    private UserInfo currentUserInfo;
    private boolean connected;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Starts the client with an empty store and nobody signed in (a new process); calling it again
     * starts afresh.
     */
    public static void init(Context context) {
        instance = new RongIMClient();
    }

    /**
     * Signs in: an empty token gets onTokenIncorrect; any other token signs in the current user
     * and gets onSuccess with that user's id.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        instance.connected = true;
        callback.onSuccess(instance.getCurrentUserId());
    }

    /**
     * Signs out; the stored conversations stay.
     */
    public void logout() {
        connected = false;
    }

    /**
     * Id of the signed-in user, or null when not signed in.
     */
    public String getCurrentUserId() {
        return connected && currentUserInfo != null ? currentUserInfo.getUserId() : null;
    }

    /**
     * The user messages are sent as (used by RongIM.setCurrentUserInfo).
     */
    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /**
     * Keeps the title a conversation is started with (used by RongIM's start calls); an empty
     * title, or one in the avatar#-0-#label form a hybrid app passes, is no name and keeps the
     * one known before.
     */
    public void setConversationTitle(Conversation.ConversationType type, String targetId, String title) {
        if (title == null || title.isEmpty() || title.contains("#-0-#")) {
            return;
        }
        titles.put(key(type, targetId), title);
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setConversationTitle(title);
            changed();
        }
    }

    /**
     * Pins or unpins the conversation, creating it when it is not stored yet.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        obtainConversation(type, targetId).setTop(isTop);
        changed();
        callback.onSuccess(true);
    }

    /**
     * Sets whether the conversation notifies, creating it when it is not stored yet.
     */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        obtainConversation(type, targetId).setNotificationStatus(status);
        changed();
        callback.onSuccess(status);
    }

    /**
     * Sets the conversation's unread count to 0.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
            changed();
        }
        callback.onSuccess(true);
    }

    /**
     * Removes the conversation from the list; its messages stay stored. onSuccess tells whether it
     * was there.
     */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        changed();
        callback.onSuccess(removed);
    }

    /**
     * Deletes all stored messages of the conversation; the conversation stays.
     */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        deleteBefore(type, targetId, 0);
        callback.onSuccess(true);
    }

    /**
     * Clears the conversation's history up to recordTime (0: all of it). The stand-in has no
     * server, so the history it clears is the one stored here.
     */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        deleteBefore(type, targetId, recordTime);
        callback.onSuccess();
    }

    /**
     * Stores the message in its conversation, creating the conversation. A message without a
     * sender is sent as the current user; a message whose sender is another user is stored as
     * received and adds one to the unread count, and in a private chat the name in its attached
     * user info becomes the title when none is known. The callback (may be null) gets onAttached
     * then onSuccess, or onError(PARAMETER_ERROR) when the target or type is missing.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message.getTargetId() == null || message.getConversationType() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        String me = currentUserInfo == null ? null : currentUserInfo.getUserId();
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(me);
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        message.setMessageId(++lastMessageId);
        messages.add(message);

        Conversation conversation = obtainConversation(message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        boolean received = message.getSenderUserId() != null && !message.getSenderUserId().equals(me);
        if (received) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            UserInfo sender = message.getContent().getUserInfo();
            if (conversation.getConversationTitle() == null && sender != null
                    && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                conversation.setConversationTitle(sender.getName());
            }
        }
        changed();
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /**
     * The stored conversations of the given types (all types when none is given): pinned ones
     * first, then the latest first.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        callback.onSuccess(list);
    }

    /**
     * The stored conversation, or null when it is not stored.
     */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    /**
     * The conversation's stored messages, the latest first, at most count of them.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && found.size() < count; i--) {
            Message message = messages.get(i);
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                found.add(message);
            }
        }
        callback.onSuccess(found);
    }

    /**
     * Searches stored text messages ("RC:TxtMsg") whose text contains keyword: in the conversation
     * (type, targetId), or in all conversations when type is null. Only messages sent before
     * beginTime count (0: from the latest); the latest come first, at most count of them (0 or
     * less: all).
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword,
                               int count, long beginTime, ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (type != null && (message.getConversationType() != type || !message.getTargetId().equals(targetId))) {
                continue;
            }
            if (beginTime > 0 && message.getSentTime() >= beginTime) {
                continue;
            }
            if (message.getContent() instanceof TextMessage
                    && String.valueOf(((TextMessage) message.getContent()).getContent()).contains(keyword)) {
                found.add(message);
            }
        }
        Collections.sort(found, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        if (count > 0 && found.size() > count) {
            found = new ArrayList<>(found.subList(0, count));
        }
        callback.onSuccess(found);
    }

    /**
     * Runs listener after each change of the store (the conversation list refreshes from it).
     */
    public void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(storeListeners)) {
            listener.run();
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = Conversation.obtain(type, targetId, titles.get(key(type, targetId)));
            conversation.setSentTime(System.currentTimeMillis());
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    /**
     * Deletes the conversation's messages sent up to recordTime (0: all), then shows its latest
     * remaining message; with none left its unread count is 0.
     */
    private void deleteBefore(Conversation.ConversationType type, String targetId, long recordTime) {
        Message latest = null;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                if (recordTime == 0 || message.getSentTime() <= recordTime) {
                    messages.remove(i);
                } else if (latest == null) {
                    latest = message;
                }
            }
        }
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(latest == null ? null : latest.getContent());
            if (latest == null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        changed();
    }

    /**
     * Result of a call: onSuccess with the value, or onError.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Result of a call that gives no value.
     */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Result of connect: onSuccess with the user id, or onTokenIncorrect for an empty token.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Why a call failed.
     */
    public enum ErrorCode {
        PARAMETER_ERROR
    }
}
