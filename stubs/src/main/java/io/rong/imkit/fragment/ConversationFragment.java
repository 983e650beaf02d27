/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the chat
 * screen's fragment in a plain form: the conversation's stored messages, oldest first, an input
 * field with a send button, the input bar's plugins from the registered extension modules, and
 * the message long-press menu of the registered actions.
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The chat of one conversation. Showing it clears the conversation's unread count; messages
 * stored while it shows appear at once.
 */
public class ConversationFragment extends Fragment {
    /**
     * Tag of the input field.
     */
    public static final String TAG_INPUT = "rc_input";
    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Takes the conversation from a rong://<package>/conversation/<type>?targetId=.. URI.
     */
    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showActions(messages.get(position));
                return true;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final RongExtension extension = new RongExtension(type, targetId);
        LinearLayout plugins = new LinearLayout(getActivity());
        for (final IPluginModule plugin : extension.getPluginModules()) {
            TextView button = new TextView(getActivity());
            button.setText(plugin.obtainTitle(getActivity()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getActivity()), null, null);
            button.setPadding(16, 8, 16, 8);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(ConversationFragment.this, extension);
                }
            });
            plugins.addView(button);
        }

        LinearLayout input = new LinearLayout(getActivity());
        final EditText text = new EditText(getActivity());
        text.setTag(TAG_INPUT);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.getText().length() == 0) {
                    return;
                }
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text.getText().toString())), null, null, null);
                text.setText("");
            }
        });
        input.addView(send);
        root.addView(input);
        root.addView(plugins);
        RongIMClient.getInstance().addStoreListener(storeListener);
        refresh();
        return root;
    }

    /**
     * Clears the unread count on showing and on leaving, so messages seen here count as read.
     */
    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, IGNORED);
    }

    @Override
    public void onPause() {
        RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, IGNORED);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(storeListener);
        super.onDestroyView();
    }

    /**
     * The registered long-press actions for the message, as a menu; the chosen one is run.
     */
    private void showActions(final Message message) {
        final List<MessageItemLongClickAction> actions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions();
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).getTitle();
        }
        new AlertDialog.Builder(getActivity()).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actions.get(which).getListener().onMessageItemLongClick(getActivity(), UIMessage.obtain(message));
            }
        }).show();
    }

    /**
     * Shows each stored message as "sender: text", an image as its address.
     */
    private void refresh() {
        // All of the conversation's stored messages are fetched at once (a count of
        // Integer.MAX_VALUE), and the whole list is rebuilt on each store change. The RongCloud
        // SDK instead loads history in pages as the user pulls down for older messages.
        RongIMClient.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> latest) {
                messages.clear();
                messages.addAll(latest);
                Collections.reverse(messages);
                adapter.clear();
                UserInfo me = RongIMClient.getInstance().getCurrentUserInfo();
                for (Message message : messages) {
                    UserInfo sender = message.getContent().getUserInfo();
                    if (sender == null && me != null && me.getUserId().equals(message.getSenderUserId())) {
                        sender = me;
                    }
                    String body = message.getContent() instanceof ImageMessage
                            ? String.valueOf(((ImageMessage) message.getContent()).getMediaUrl())
                            : ((TextMessage) message.getContent()).getContent();
                    adapter.add((sender != null ? sender.getName() : message.getSenderUserId()) + ": " + body);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private static final RongIMClient.ResultCallback<Boolean> IGNORED = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean ok) {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    };
}
