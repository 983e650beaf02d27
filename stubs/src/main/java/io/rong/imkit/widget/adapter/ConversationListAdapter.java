/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the
 * conversation list adapter: it inflates the app's own row layout (res/layout/
 * rc_item_conversation.xml, which overrides the SDK's row) and binds title, last message, time
 * and unread count (ids rc_conversation_title, rc_conversation_content, rc_conversation_time,
 * rc_unread_count), then subclasses bind the rest in bindView.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<UIConversation> conversations = new ArrayList<>();
    private final int layoutId;
    private final int titleId;
    private final int contentId;
    private final int timeId;
    private final int unreadId;

    public ConversationListAdapter(Context context) {
        mContext = context;
        layoutId = resource(context, "rc_item_conversation", "layout");
        titleId = resource(context, "rc_conversation_title", "id");
        contentId = resource(context, "rc_conversation_content", "id");
        timeId = resource(context, "rc_conversation_time", "id");
        unreadId = resource(context, "rc_unread_count", "id");
    }

    private static int resource(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Replaces the rows (the list fragment calls it each time the store changes).
     */
    public void setConversations(List<UIConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * Inflates the app's row layout rc_item_conversation.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        return LayoutInflater.from(context).inflate(layoutId, group, false);
    }

    /**
     * Shows the title, the latest message (its text, or [图片] for an image), the time and the
     * unread count (hidden when 0).
     */
    protected void bindView(View v, int position, UIConversation data) {
        ((TextView) v.findViewById(titleId)).setText(data.getUIConversationTitle());
        MessageContent content = data.getMessageContent();
        String text = "";
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            text = "[图片]";
        }
        ((TextView) v.findViewById(contentId)).setText(text);
        ((TextView) v.findViewById(timeId)).setText(
                new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(data.getUIConversationTime())));
        TextView unread = v.findViewById(unreadId);
        unread.setText(String.valueOf(data.getUnReadMessageCount()));
        unread.setVisibility(data.getUnReadMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
