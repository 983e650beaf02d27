/*
 * Tests of the rows in the home screen's conversation list. They cover pinning and unpinning with
 * the ERP store, deleting a row, opening the screen for each notice id, and opening group and
 * private chats. Messages are received into the IM store before the home screen is launched, and
 * rows are found by target. Server-side effects arrive asynchronously, so each test waits for them
 * with waitFor instead of asserting at once.
 */
package com.td.erp.adapter;

import android.content.Intent;

import com.td.erp.R;
import com.td.erp.ui.HomeCase;
import com.td.erp.ui.activity.FriendAddActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.SensiticeActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;
import com.td.erp.ui.activity.TeamNoticeActivity;
import com.td.erp.ui.activity.WorkNoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation.ConversationType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonConversationAdapterTest extends HomeCase {
    @Test
    public void pinAndUnpinGoToStoreThenServer() throws Exception {
        receive(ConversationType.GROUP, "t1", "3", "开会");
        // The pause keeps the two messages' times apart, so their order in the list is not left to
        // a tie.
        Thread.sleep(5);
        receive(ConversationType.PRIVATE, "2", "2", "早");
        MainHomeActivity home = launch();
        row(home, "t1").findViewById(R.id.bt_top).performClick();
        row(home, "user2").findViewById(R.id.bt_top).performClick();
        // The friend's is_top in the ERP store has to become "1" and the group's is_top 1; both
        // updates reach the server off the main thread.
        waitFor(() -> "1".equals(friendTop()));
        waitFor(() -> erp("app/im/imTeam/selectTeamDetail", "teamId=t1").getAsJsonObject("data").get("is_top").getAsInt() == 1);
        row(home, "user2").findViewById(R.id.bt_top).performClick();
        waitFor(() -> "0".equals(friendTop()));
        // After user2 is unpinned, t1 is still pinned and must head the list. Its first two texts
        // are its title and its last message.
        assertEquals(Arrays.asList("t1", "开会"), texts(home.findViewById(R.id.rong_content)).subList(0, 2));
    }

    /** is_top of friend "2" in the ERP store. */
    private static String friendTop() throws Exception {
        return erp("app/im/imFriend/myFriendMsg", "friendId=2").getAsJsonObject("data").get("is_top").getAsString();
    }

    @Test
    public void deleteRemovesTheConversation() {
        receive(ConversationType.PRIVATE, "2", "2", "早");
        MainHomeActivity home = launch();
        row(home, "user2").findViewById(R.id.bt_del).performClick();
        waitFor(() -> withText(home.findViewById(R.id.rong_content), "user2") == null);
    }

    @Test
    public void noticeConversationsOpenTheirScreens() {
        MainHomeActivity home = launch();
        // Each entry holds a notice conversation id, the activity its row must start, and the
        // "noticetype" extra that activity must get. The extra is null for every id except the
        // last, which sends "system".
        Object[][] notices = {{"3d6ee479-faf3-11e9-824d-14187732fd4f", TeamNoticeActivity.class, null},
                {"dbd6cba9-012b-11ea-824d-14187732fd4f", ShopNoticeActivity.class, null},
                {"a67ed4b4-0459-11ea-824d-14187732fd4f", SensiticeActivity.class, null},
                {"000e1c6d-09ac-11ea-824d-14187732fd4f", FriendAddActivity.class, null},
                {"c922371b-0789-11ea-824d-14187732fd4f", WorkNoticeActivity.class, null},
                {"98cebf22-f952-11e9-824d-14187732fd4f", ShopNoticeActivity.class, "system"}};
        for (Object[] notice : notices) {
            String id = (String) notice[0];
            receive(ConversationType.SYSTEM, id, "0", "通知");
            row(home, id).findViewById(R.id.message_list_relayout).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) notice[1]).getName(), next.getComponent().getClassName());
            assertEquals(notice[2], next.getStringExtra("noticetype"));
            // Opening a notice must clear its unread badge.
            waitFor(() -> !row(home, id).findViewById(R.id.rc_unread_count).isShown());
            // The conversation is removed so that the rows of earlier ids do not stay in the list
            // for the next id.
            RongIM.getInstance().removeConversation(ConversationType.SYSTEM, id, IGNORED);
        }
    }

    @Test
    public void groupOpensForMembersAndIsDroppedOtherwise() {
        receive(ConversationType.GROUP, "t1", "3", "开会");
        receive(ConversationType.GROUP, "t9", "3", "旧群");
        MainHomeActivity home = launch();
        row(home, "t1").findViewById(R.id.message_list_relayout).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // A member's group opens the IM conversation URI with targetId t1 and an empty title.
        assertEquals("rong://com.td.erp/conversation/group?targetId=t1&title=", shadowOf(home).getNextStartedActivity().getDataString());

        // For t9, the row must disappear and the toast must appear, and no activity may start.
        row(home, "t9").findViewById(R.id.message_list_relayout).performClick();
        waitFor(() -> withText(home.findViewById(R.id.rong_content), "t9") == null);
        assertEquals("您已经不再当前群组", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void privateChatOpensOnlyWhenAllowed() {
        receive(ConversationType.PRIVATE, "2", "2", "早");
        receive(ConversationType.PRIVATE, "6", "6", "你好");
        receive(ConversationType.PRIVATE, "99", "99", "?");
        MainHomeActivity home = launch();
        row(home, "user2").findViewById(R.id.message_list_relayout).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("rong://com.td.erp/conversation/private?targetId=2&title=", shadowOf(home).getNextStartedActivity().getDataString());

        // Friend 6 gets the refusal toast, and 99 gets the network-timeout toast. Neither starts a
        // chat.
        row(home, "user6").findViewById(R.id.message_list_relayout).performClick();
        waitFor(() -> "您不能与该用户进行聊天".equals(ShadowToast.getTextOfLatestToast()));
        row(home, "user99").findViewById(R.id.message_list_relayout).performClick();
        waitFor(() -> "网络超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
