/*
 * Tests the group chat details screen against a team's server data and the Rong IM client's local
 * store. The helpers open the screen and wait for a given text, click and then idle the main
 * looper, and read text from the latest dialog. They also look up a team's GROUP conversation and
 * put a group message from user 2 into the store. Team t1 has three members and the user owns it,
 * while t2 has two and the user is a plain member. conversation and searchCount read their results
 * right after the IM call returns, so their callbacks must run within that call.
 */
package com.td.erp.groups;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.GroupChatDetailsActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.PersonHomeDetailsctivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GroupChatDetailsActivity, opened by intent with its team id. */
public class GroupChatDetailsTest extends AppTest {
    /** Opens the details of the team and waits until they show. */
    static GroupChatDetailsActivity open(String teamId, String shown) {
        // The intent names the activity class explicitly and carries the team id as the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatDetailsActivity.class).putExtra("id", teamId);
        GroupChatDetailsActivity details = Robolectric.buildActivity(GroupChatDetailsActivity.class, intent).setup().get();
        // setup returns before the details arrive. Waiting for a shown text, such as the member
        // count "3人", marks the end of the load.
        waitFor(() -> texts(details).contains(shown));
        return details;
    }

    /** Clicks as the user does; the looper runs so ButterKnife's debounce lets the next click through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View inDialog(String text) {
        // Returns null when the latest dialog has no such text. Callers click the result directly.
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static Conversation conversation(String teamId) {
        List<Conversation> found = new ArrayList<>();
        // found is filled only if onSuccess runs before getConversationList returns. An error or a
        // later callback leaves it empty.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) {
                    if (c.getTargetId().equals(teamId)) {
                        found.add(c);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, Conversation.ConversationType.GROUP);
        // Returns the first match, or null when the team has no GROUP conversation. The dismiss
        // and quit tests rely on that null.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void receive(String teamId, String text) {
        // The message targets the team's GROUP conversation with sender 2, which creates that
        // conversation in the store.
        Message m = Message.obtain(teamId, Conversation.ConversationType.GROUP, TextMessage.obtain(text));
        m.setSenderUserId("2");
        RongIMClient.getInstance().sendMessage(m, null, null, null);
    }

    @Test
    public void showsTeamAndOpensTappedMembersPage() {
        GroupChatDetailsActivity details = open("t1", "3人");
        assertTrue(texts(details).containsAll(Arrays.asList("研发讨论组", "张伟", "全员禁言", "禁止私聊", "解散该群")));
        RecyclerView members = details.findViewById(R.id.rlv_header);
        // Position 1 of the header list is member 2. Clicking its avatar starts the member page
        // with that userId and the team as id.
        click(members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.group_image));
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(PersonHomeDetailsctivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("userId"));
        assertEquals("t1", page.getStringExtra("id"));
    }

    @Test
    public void switchesSetImStoreAndServer() {
        GroupChatDetailsActivity details = open("t1", "3人");
        // t1 allows private chat, so 禁止私聊 is off
        assertFalse(((Switch) details.findViewById(R.id.st_chat_forbid)).isChecked());
        // The switches are mute notifications, pin to top, forbid private chat and mute all. Each
        // goes through click, so the debounce lets the next one through.
        for (int id : new int[]{R.id.st_msg_forbid, R.id.st_chat_top, R.id.st_chat_forbid, R.id.st_forbid_all}) {
            click(details.findViewById(id));
        }
        // The first two settings are checked in the IM store. All four are then checked on the
        // server, through a new screen's switches.
        Conversation c = conversation("t1");
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, c.getNotificationStatus());
        assertTrue(c.isTop());
        // the server keeps the four settings: a new details screen shows them all on
        GroupChatDetailsActivity again = open("t1", "3人");
        for (int id : new int[]{R.id.st_msg_forbid, R.id.st_chat_top, R.id.st_chat_forbid, R.id.st_forbid_all}) {
            assertTrue(((Switch) again.findViewById(id)).isChecked());
        }
    }

    /** With the network down the details never load: the rows that need them do nothing. */
    @Test
    public void rowsNeedingDetailsDoNothingWithoutThem() {
        // The screen is built without open, because no text will ever show for it to wait on.
        serverDown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatDetailsActivity.class).putExtra("id", "t1");
        GroupChatDetailsActivity details = Robolectric.buildActivity(GroupChatDetailsActivity.class, intent).setup().get();
        // The member count, history search, add method and exit rows are each clicked. None may
        // start an activity or show a dialog.
        for (int id : new int[]{R.id.tv_group_num, R.id.tv_chat_search, R.id.tv_group_method, R.id.bt_exit}) {
            click(details.findViewById(id));
        }
        assertNull(shadowOf(details).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearsHistoryLocallyOrOnServerAndLocally() {
        GroupChatDetailsActivity details = open("t1", "3人");
        // Each pass first receives a fresh message containing 周, so there is something to clear.
        // It then picks one of the two clear options from the dialog.
        for (String option : new String[]{"清空本地消息", "清空服务器及本地消息"}) {
            receive("t1", "周二评审");
            click(details.findViewById(R.id.tv_chat_clear));
            click(inDialog(option));
            assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // searchCount counts stored messages containing 周, so 0 means the local store no
            // longer holds the message.
            assertEquals(0, searchCount("t1"));
        }
    }

    /** How many stored messages of the team's chat contain "周". */
    private static int searchCount(String teamId) {
        // A one-element array lets the anonymous callback write the count. The count stays 0 if
        // onError runs or the callback has not run by the return.
        int[] n = {0};
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, teamId, "周", 0, 0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        n[0] = messages.size();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        return n[0];
    }

    /** The server's answer to dismiss or quit takes the user back to the chat home. */
    private static void returnsHome(GroupChatDetailsActivity details) {
        // Polls with peek, so the intent stays queued for the assert below to consume.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownerDismissesTeamAndReturnsHome() {
        // The message is received first so a GROUP conversation for t1 exists, and its removal can
        // be observed.
        receive("t1", "周一开会");
        GroupChatDetailsActivity details = open("t1", "3人");
        click(details.findViewById(R.id.bt_exit));
        // For the owner, the exit dialog warns that leaving dismisses the group.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你确定退出该群聊？您是当前群的群主，退出将解散该群！！"));
        click(inDialog("确定"));
        // Confirming finishes the screen at once. The dismiss toast and the vanished conversation
        // are checked before the wait for the home screen.
        assertTrue(details.isFinishing());
        assertEquals("您已解散当前群组", ShadowToast.getTextOfLatestToast());
        assertNull(conversation("t1"));
        returnsHome(details);
    }

    @Test
    public void memberSeesNoManagementAndQuits() {
        // Receiving first creates the t2 conversation that quitting has to remove.
        receive("t2", "周六打球");
        GroupChatDetailsActivity details = open("t2", "2人");
        assertTrue(texts(details).contains("退出该群"));
        // A plain member's screen shows the quit label and none of the four management rows.
        for (String managing : new String[]{"全员禁言", "禁止私聊", "加群方式", "群查找方式"}) {
            assertFalse(texts(details).contains(managing));
        }
        click(details.findViewById(R.id.bt_exit));
        click(inDialog("确定"));
        assertEquals("您已退出当前群组", ShadowToast.getTextOfLatestToast());
        assertNull(conversation("t2"));
        returnsHome(details);
    }
}
