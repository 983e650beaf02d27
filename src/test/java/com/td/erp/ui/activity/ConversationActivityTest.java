/*
 * Tests opening a chat from the home list and sending in it, and the group settings path. It also
 * holds the chat, follow and send helpers that other tests reuse. follow resolves the last started
 * intent through the package manager, so a screen started by URI is built from whichever class the
 * manifest maps it to. chat builds the conversation screen straight from such a URI.
 */
package com.td.erp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.ui.HomeCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation.ConversationType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ConversationActivityTest extends HomeCase {
    /** Opens the screen the manifest gives the intent the activity started last, as the system does. */
    public static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        // Polls first, because the row click may start its screen asynchronously.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        // Class.forName loads the resolved activity by name. setup then takes it through creation
        // to a resumed, visible state.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    /** The chat screen of the conversation, as the IM kit's start calls open it. */
    public static Activity chat(String type, String targetId) {
        return Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.td.erp/conversation/" + type + "?targetId=" + targetId))).setup().get();
    }

    /** Types text into the chat's input field and taps 发送. */
    public static void send(Activity chat, String text) {
        ((EditText) chat.getWindow().getDecorView().findViewWithTag(ConversationFragment.TAG_INPUT)).setText(text);
        // 发送 is the send button.
        withText(chat.getWindow().getDecorView(), "发送").performClick();
    }

    @Test
    public void rowOpensTheChatWhereTextsAreSent() throws Exception {
        receive(ConversationType.PRIVATE, "2", "2", "早");
        MainHomeActivity home = launch();
        // The click goes to the row's message_list_relayout view, found by walking up from the
        // title text.
        row(home, "user2").findViewById(R.id.message_list_relayout).performClick();
        ActivityController<? extends Activity> controller = follow(home);
        Activity chat = controller.get();
        assertEquals("user2", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        send(chat, "收到");
        // Sending empty text must add nothing. The count below expects exactly three lines with
        // the ": " separator: the received message, the sent one and the reply.
        send(chat, "");
        receive(ConversationType.PRIVATE, "2", "2", "好的");
        waitFor(() -> texts(chat).containsAll(Arrays.asList("user2: 早", "张伟: 收到", "user2: 好的")));
        assertEquals(3, texts(chat).stream().filter(t -> t.contains(": ")).count());
        // Pausing the chat leaves it. The home row must then show the newest message, and no
        // unread badge for the reply that came while the chat was open.
        controller.pause();
        assertEquals(Arrays.asList("user2", "好的"), texts(row(home, "user2")).subList(0, 2));
        assertFalse(row(home, "user2").findViewById(R.id.rc_unread_count).isShown());
    }

    @Test
    public void groupChatSettingsOpenTheGroupDetails() throws Exception {
        receive(ConversationType.GROUP, "t1", "3", "开会");
        MainHomeActivity home = launch();
        row(home, "t1").findViewById(R.id.message_list_relayout).performClick();
        Activity chat = follow(home).get();
        // In a group chat, 设置 opens the group details, which load the group name and a member
        // count.
        withText(chat.getWindow().getDecorView(), "设置").performClick();
        Activity details = follow(chat).get();
        waitFor(() -> texts(details).containsAll(Arrays.asList("研发讨论组", "3人")));
    }
}
