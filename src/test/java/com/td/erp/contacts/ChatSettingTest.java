/*
 * Tests of the private-chat settings screen, reached from a friend's profile, and of the remark
 * and history-search screens it opens. settingsOfLina walks the profile-to-settings path and waits
 * until the friendship lookup has filled friendShipID; rows that depend on it only work after
 * that. conversation reads the local IM store, which lets a test check local pin, notification and
 * history state next to the ERP store's values.
 */
package com.td.erp.contacts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;


import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.ChatHistorySearchActivity;
import com.td.erp.ui.activity.ChatSettingActivity;
import com.td.erp.ui.activity.FriendsDetailsActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.RemarkSettingActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static com.td.erp.contacts.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The private chat's settings (opened from a friend's profile), its remark screen and history search. */
public class ChatSettingTest extends AppTest {
    /** Chat settings of friend 李娜 as her profile's settings button opens them, loaded. */
    static ChatSettingActivity settingsOfLina() {
        FriendsDetailsActivity profile = FriendProfileTest.profileOf("2", "娜娜");
        see(root(profile), "娜娜");
        profile.findViewById(R.id.ib_set).performClick();
        ChatSettingActivity settings = next(profile, ChatSettingActivity.class);
        // friendShipID stays null until the server lookup answers, so the rows that depend on it
        // are tested only after this point.
        waitFor(() -> settings.friendShipID != null);
        return settings;
    }

    /** The stored private chat with target, or null. */
    static Conversation conversation(String target) {
        List<Conversation> found = new ArrayList<>();
        // found is read right after this call, so the result relies on the callback having run by
        // then. If it has not, the method returns null.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                found.addAll(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
        // Only the first private conversation with this target is kept.
        found.removeIf(c -> !c.getTargetId().equals(target));
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void remarkSavedFromChatSettings() {
        ChatSettingActivity settings = settingsOfLina();
        tap(root(settings), "设置备注");
        RemarkSettingActivity remark = next(settings, RemarkSettingActivity.class);
        assertEquals("娜娜", ((TextView) remark.findViewById(R.id.et_remark)).getText().toString());
        // An empty remark must be refused with a toast, and the screen must stay open.
        type(remark, R.id.et_remark, "");
        tap(root(remark), "保存");
        toast("请输入内容");
        assertFalse(remark.isFinishing());
        type(remark, R.id.et_remark, "小娜");
        tap(root(remark), "保存");
        waitFor(remark::isFinishing);
        toast("修改成功");
        assertTrue(friends().contains("小娜"));
    }

    /** With the network down the lookup fails: remark and search, which need it, do nothing. */
    @Test
    public void rowsNeedingTheLookupDoNothingWithoutIt() {
        serverDown();
        // The screen is opened directly with id "2". With the server down, the lookup never fills
        // friendShipID, so both taps must start nothing.
        ChatSettingActivity settings = open(ChatSettingActivity.class, new Intent().putExtra("id", "2"));
        tap(root(settings), "设置备注");
        tap(root(settings), "查找聊天内容");
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void pinAndDoNotDisturbKeepBothFlags() {
        ChatSettingActivity settings = settingsOfLina();
        settings.findViewById(R.id.st_top).performClick();
        // The local pin is set at once; the server's is_top follows later.
        assertTrue(conversation("2").isTop());
        waitFor(() -> "1".equals(profile("2").getIs_top()));
        settings.findViewById(R.id.st_msg).performClick();
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation("2").getNotificationStatus());
        // Do-not-disturb is stored on the server as is_trouble "0". The pin set before must still
        // read "1" afterwards.
        waitFor(() -> "0".equals(profile("2").getIs_trouble()));
        assertEquals("1", profile("2").getIs_top());
    }

    @Test
    public void historySearchFindsStoredMessages() {
        receive("2", "李娜", "明天的例会改到十点");
        receive("2", "李娜", "报价单已经发给客户了");
        ChatSettingActivity settings = settingsOfLina();
        tap(root(settings), "查找聊天内容");
        ChatHistorySearchActivity search = next(settings, ChatHistorySearchActivity.class);
        see(root(search), "李娜");
        type(search, R.id.et_search, "例会");
        tap(root(search), "搜索");
        see(root(search), "明天的例会改到十点");
        // The search keeps only messages that contain the term.
        assertNull(withText(root(search), "报价单已经发给客户了"));
        type(search, R.id.et_search, "年会");
        tap(root(search), "搜索");
        toast("没有找到相关聊天记录");
        type(search, R.id.et_search, "");
        tap(root(search), "搜索");
        toast("请输入搜索内容");
    }

    /** A row whose sender is still looked up, bound again to another message, keeps that message's sender. */
    @Test
    public void recycledHistoryRowKeepsItsOwnSender() {
        // This message is sent without user info, so its row has to look up the sender.
        Message unnamed = Message.obtain("2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("例会一"));
        unnamed.setSenderUserId("2");
        RongIM.getInstance().sendMessage(unnamed, null, null, null);
        receive("2", "娜娜", "例会二");
        ChatHistorySearchActivity search = open(ChatHistorySearchActivity.class, new Intent().putExtra("id", "2").putExtra("title", "李娜"));
        type(search, R.id.et_search, "例会");
        tap(root(search), "搜索");
        see(root(search), "例会二");
        RecyclerView list = search.findViewById(R.id.rlv_history);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // This finds which of the two positions holds 例会一: if child 0 shows it, unnamedAt is 0 and
        // the row is then bound to position 1.
        int unnamedAt = texts(list.getChildAt(0)).contains("例会一") ? 0 : 1;
        list.getAdapter().bindViewHolder(row, unnamedAt);
        list.getAdapter().bindViewHolder(row, 1 - unnamedAt);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the lookup of 例会一's sender answers meanwhile
        // Although the lookup for 例会一's sender answered after the rebind, the row must still show
        // 例会二's sender 娜娜.
        assertEquals(Arrays.asList("娜娜", "例会二"), texts(row.itemView));
    }

    @Test
    public void clearHistoryLocallyAndOnServer() {
        receive("2", "李娜", "明天的例会改到十点");
        ChatSettingActivity settings = settingsOfLina();
        tap(root(settings), "清空聊天记录");
        // The local-only clear must leave the conversation without a latest message. The
        // server-and-local clear below is checked the same way.
        tap(dialog(), "清空本地消息");
        toast("清除成功");
        assertNull(conversation("2").getLatestMessage());
        receive("2", "李娜", "报价单已经发给客户了");
        tap(root(settings), "清空聊天记录");
        tap(dialog(), "清空服务器及本地消息");
        assertNull(conversation("2").getLatestMessage());
    }

    @Test
    public void deleteFriendRemovesConversationAndGoesHome() {
        receive("2", "李娜", "明天的例会改到十点");
        ChatSettingActivity settings = settingsOfLina();
        tap(root(settings), "删除好友");
        tap(dialog(), "确定");
        waitFor(settings::isFinishing);
        toast("删除成功");
        assertNull(conversation("2"));
        // After the friend is deleted, the settings screen finishes and the home screen is
        // started.
        next(settings, MainHomeActivity.class);
        assertFalse(friends().contains("娜娜"));
    }
}
