/*
 * Reaches each screen that the group details screen opens, and checks what it saves by opening it
 * again. details keeps the details activity's controller in a field. entry uses it to click an
 * entry, start the screen that entry names and pause the details, and back uses it to resume the
 * details and wait for a reload. A test calls details first and then any number of entry and back
 * pairs. entry or back without details fails on the null controller.
 */
package com.td.erp.groups;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.AdministratorManagerActivity;
import com.td.erp.ui.activity.ChatHistorySearchActivity;
import com.td.erp.ui.activity.GroupAddMethodActivity;
import com.td.erp.ui.activity.GroupChatDetailsActivity;
import com.td.erp.ui.activity.GroupMemberActivity;
import com.td.erp.ui.activity.GroupNoticeActivity;
import com.td.erp.ui.activity.GroupPicActivity;
import com.td.erp.ui.activity.PersonHomeDetailsctivity;
import com.td.erp.ui.activity.RemarkSettingActivity;
import com.td.erp.ui.activity.ToFindWayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static com.td.erp.groups.GroupChatDetailsTest.click;
import static com.td.erp.groups.GroupChatDetailsTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens GroupChatDetailsActivity opens, each opened from its entry there. */
public class GroupEntriesTest extends AppTest {
    /**
     * Controller of the current test's details screen, set by details, so entry and back can drive
     * its lifecycle.
     */
    private ActivityController<GroupChatDetailsActivity> details;

    private GroupChatDetailsActivity details(String teamId, String shown) {
        details = Robolectric.buildActivity(GroupChatDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatDetailsActivity.class).putExtra("id", teamId)).setup();
        waitFor(() -> texts(details.get()).contains(shown));
        return details.get();
    }

    /** Taps the entry on the details screen and starts the screen it opens. */
    private <T extends Activity> T entry(int entryId, Class<T> screen) {
        click(details.get().findViewById(entryId));
        Intent intent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The details screen is paused before the new screen starts, as when the user leaves it,
        // so a later resume in back counts as a return.
        details.pause();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Back on the details screen, which reloads (its member count blanked here shows again). */
    private void back(String shown) {
        // The member count is blanked first, so a count that is not empty after the resume shows
        // that the screen reloaded and is not still showing the old text.
        TextView count = details.get().findViewById(R.id.tv_group_num);
        count.setText("");
        details.resume();
        // Both must hold: the count is filled again and the expected text, such as a new team
        // name, is present.
        waitFor(() -> count.length() > 0 && texts(details.get()).contains(shown));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void noticePublishedShowsInReloadedList() {
        details("t1", "3人");
        GroupNoticeActivity notice = entry(R.id.tv_group_notice, GroupNoticeActivity.class);
        waitFor(() -> texts(notice).contains("周会通知"));
        // Sending with empty fields is refused with a toast. The filled title and content then
        // appear in the reloaded list next to the older notice.
        click(notice.findViewById(R.id.bt_send));
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        type(notice, R.id.et_notice_title, "端午放假");
        type(notice, R.id.et_notice_content, "六月十日放假一天");
        click(notice.findViewById(R.id.bt_send));
        waitFor(() -> texts(notice).contains("六月十日放假一天"));
        assertTrue(texts(notice).containsAll(java.util.Arrays.asList("端午放假", "周会通知")));
    }

    @Test
    public void memberListOpensTappedMembersPage() {
        details("t1", "3人");
        GroupMemberActivity members = entry(R.id.tv_group_num, GroupMemberActivity.class);
        assertTrue(texts(members).contains("群成员(3)"));
        RecyclerView list = members.findViewById(R.id.rlv_list);
        // Position 2 of the member list is user 3, and clicking its avatar starts that member's
        // page.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.group_image));
        Intent page = shadowOf(members).getNextStartedActivity();
        assertEquals(PersonHomeDetailsctivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("userId"));
    }

    @Test
    public void picturesListed() {
        details("t1", "3人");
        GroupPicActivity pics = entry(R.id.tv_group_pic, GroupPicActivity.class);
        RecyclerView grid = pics.findViewById(R.id.rlv_list);
        // The adapter may be set only after the load, so both its presence and its single item are
        // polled.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void findWayReadAndSaved() {
        details("t1", "3人");
        ToFindWayActivity way = entry(R.id.tv_method_search, ToFindWayActivity.class);
        // The no-search option is picked and saved with the right-hand title button. On the second
        // visit that option must be checked and the search-all option unchecked.
        click(way.findViewById(R.id.re_search_none));
        click(way.findViewById(R.id.tv_right));
        waitFor(way::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        back("3人");
        ToFindWayActivity again = entry(R.id.tv_method_search, ToFindWayActivity.class);
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_search_none)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_search_all)).isChecked());
    }

    @Test
    public void ownerRemovesAndAddsAdministrators() {
        details("t1", "3人");
        AdministratorManagerActivity admins = entry(R.id.tv_manager, AdministratorManagerActivity.class);
        waitFor(() -> texts(admins).contains("李娜"));
        RecyclerView managers = admins.findViewById(R.id.rlv_manager);
        // Clicking the first administrator row asks for confirmation. After the removal, the
        // right-hand button lists members, and clicking a member's row, the parent of its text,
        // adds that member as administrator.
        click(managers.findViewHolderForAdapterPosition(0).itemView);
        click(inDialog("确定"));
        waitFor(() -> "已移除".equals(ShadowToast.getTextOfLatestToast()) && !texts(admins).contains("李娜"));
        click(admins.findViewById(R.id.tv_right));
        waitFor(() -> texts(admins).contains("王强"));
        click((View) withText(admins.findViewById(R.id.rlv_member), "王强").getParent());
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && texts(admins.findViewById(R.id.rlv_manager)).contains("王强"));
        assertFalse(texts(admins).contains("李娜"));
    }

    @Test
    public void memberSeesAdministratorsWithoutAdding() {
        details("t2", "2人");
        AdministratorManagerActivity admins = entry(R.id.tv_manager, AdministratorManagerActivity.class);
        // For t2, where the user is a plain member, the screen offers no add text.
        assertFalse(texts(admins).contains("添加"));
    }

    @Test
    public void renamesTeamAndSetsMyNickname() {
        details("t1", "3人");
        RemarkSettingActivity rename = entry(R.id.edit_teamName, RemarkSettingActivity.class);
        assertTrue(texts(rename).contains("修改群名称"));
        // The 11-character name shows as its first 9 characters plus "..", which is the text back
        // waits for.
        type(rename, R.id.et_remark, "天地科技研发中心讨论组");
        click(rename.findViewById(R.id.tv_right));
        waitFor(rename::isFinishing);
        // names over 10 characters show their first 9 and ".."
        back("天地科技研发中心讨..");
        // The nickname is set on the same RemarkSettingActivity, reached from another entry. Its
        // heading tells the two uses apart.
        RemarkSettingActivity nick = entry(R.id.my_group_nickname, RemarkSettingActivity.class);
        assertTrue(texts(nick).contains("我在本群的昵称"));
        type(nick, R.id.et_remark, "老张");
        click(nick.findViewById(R.id.tv_right));
        waitFor(nick::isFinishing);
        back("老张");
    }

    @Test
    public void searchesTheGroupChatHistory() {
        // The message goes into the t1 GROUP conversation before the details open, so the history
        // search has a match for 开会.
        Message m = Message.obtain("t1", Conversation.ConversationType.GROUP, TextMessage.obtain("周一上午开会"));
        RongIMClient.getInstance().sendMessage(m, null, null, null);
        details("t1", "3人");
        ChatHistorySearchActivity search = entry(R.id.tv_chat_search, ChatHistorySearchActivity.class);
        assertTrue(texts(search).contains("研发讨论组"));
        type(search, R.id.et_search, "开会");
        click(search.findViewById(R.id.bt_search));
        waitFor(() -> texts(search.findViewById(R.id.rlv_history)).contains("周一上午开会"));
    }

    @Test
    public void addMethodSavedAndOfferedNextTime() {
        details("t1", "3人");
        GroupAddMethodActivity method = entry(R.id.tv_group_method, GroupAddMethodActivity.class);
        // The add method screen opens with cb_check checked, and tapping the all-in row unchecks
        // it. After saving, the next visit shows cb_add_all checked.
        assertTrue(((CheckBox) method.findViewById(R.id.cb_check)).isChecked());
        click(method.findViewById(R.id.re_all_in));
        assertFalse(((CheckBox) method.findViewById(R.id.cb_check)).isChecked());
        click(method.findViewById(R.id.tv_right));
        waitFor(method::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        back("3人");
        GroupAddMethodActivity again = entry(R.id.tv_group_method, GroupAddMethodActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_add_all)).isChecked());
    }
}
