/*
 * Turns the view intent's URI into a conversation type, target id and title, sets up the title
 * bar, and embeds the IM kit's conversation fragment for that same URI. When the title is blank or
 * is an IMPlugin label, it asks the IM client for the stored conversation title and falls back to
 * the target id. The 設置 button reads type, targetId and title at the moment it is tapped to choose
 * which settings screen to open.
 */
package com.td.erp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.ui.BaseActivity;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * The chat screen, for the IM kit's rong://com.td.erp/conversation/<private|group>?targetId=..
 * &title=.. view intents: the title bar over the kit's ConversationFragment of that conversation.
 * The title bar's 设置 opens the chat's settings: the group's details, or the friend's details.
 */
public class ConversationActivity extends BaseActivity {
    private Conversation.ConversationType type;
    private String targetId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Uri uri = getIntent().getData();
        // Uppercasing with Locale.US keeps "private" mapping to PRIVATE on devices whose locale,
        // such as Turkish, would turn i into a dotted capital; a segment that names no
        // ConversationType makes valueOf throw.
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        title = uri.getQueryParameter("title");
        // IMPlugin's title is an avatar address and a label joined by "#-0-#": no name to show.
        if (TextUtils.isEmpty(title) || title.contains("#-0-#")) {
            RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // A null conversation or a null conversation title leaves the target id as the
                    // title.
                    title = conversation != null && conversation.getConversationTitle() != null
                            ? conversation.getConversationTitle() : targetId;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    title = targetId;
                }
            });
        }
        initTitleBar(title);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("设置");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only a group conversation opens the group details; every other type, private
                // included, opens the friend details and passes the title as the nickname.
                if (type == Conversation.ConversationType.GROUP) {
                    intent = new Intent(mCtx, GroupChatDetailsActivity.class);
                    intent.putExtra("id", targetId);
                } else {
                    intent = new Intent(mCtx, FriendsDetailsActivity.class);
                    intent.putExtra("FriendId", targetId);
                    intent.putExtra("FriendNickName", title);
                }
                startActivity(intent);
            }
        });
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_conversation, fragment).commit();
        }
    }
}
