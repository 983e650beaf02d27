/*
 * Drives the contacts screens through Robolectric as the user would, then checks what they show
 * and what the server holds afterwards. Each test opens its screen with an empty intent, or
 * reaches it from the screen that starts it. It uses the Ui helpers: see waits for a text, tap
 * clicks the nearest clickable ancestor and idles the main looper, and next asserts the started
 * activity's class and opens it. Results are read from the views, from the chat URI the screen
 * started (chat), or from the server's friend list (friends).
 */
package com.td.erp.contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.http.HttpUtils;
import com.td.erp.ui.activity.AddCustomerActivity;
import com.td.erp.ui.activity.CompanyFriendAddActivity;
import com.td.erp.ui.activity.ContactBookActivity;
import com.td.erp.ui.activity.DepartmentActivity;
import com.td.erp.ui.activity.FriendAddActivity;
import com.td.erp.ui.activity.FriendsDetailsActivity;
import com.td.erp.ui.activity.GroupManagerActivity;
import com.td.erp.ui.activity.MainHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.Arrays;

import static com.td.erp.contacts.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact book, friend groups, the company organisation, new friends and company invitations. Their
 * openers (the chat home's buttons, the "new friends" conversation) start them with no extras.
 */
public class ContactsTest extends AppTest {
    @Test
    public void contactBookListsFriendsByGroupAndOpensProfile() {
        ContactBookActivity book = open(ContactBookActivity.class, new Intent());
        see(root(book), "娜娜");
        assertTrue(texts(book).containsAll(Arrays.asList("我的好友", "陈静", "同事", "娜娜", "前端开发", "王强")));
        // Tapping a group header collapses it, so the member rows under it leave the view, as the
        // null checks confirm.
        tap(root(book), "同事");
        assertNull(withText(root(book), "娜娜"));
        tap(root(book), "我的好友");
        assertNull(withText(root(book), "陈静"));
        // The group is expanded again before its member is tapped, because a collapsed group has
        // no member row to tap.
        tap(root(book), "同事");
        tap(root(book), "娜娜");
        // getNextStartedActivity consumes the intent. The friend's id travels as the FriendId
        // string extra, the same extra FriendProfileTest.profileOf passes.
        Intent profile = shadowOf(book).getNextStartedActivity();
        assertEquals(FriendsDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("FriendId"));
    }

    @Test
    public void contactBookFromChatHomeOpensGroupChatOfEachKind() {
        MainHomeActivity home = open(MainHomeActivity.class, new Intent());
        // The person button on the chat home starts the contact book, and next reopens it with
        // that exact intent.
        home.findViewById(R.id.ib_person).performClick();
        ContactBookActivity book = next(home, ContactBookActivity.class);
        // The company tab lists company teams. The personal tab lists the user's own teams, and
        // tapping one starts a chat whose URI reads type group, target t2 and the team's title.
        tap(root(book), "企业群聊");
        see(root(book), "研发讨论组");
        tap(root(book), "个人群聊");
        tap(root(book), "周末羽毛球");
        assertEquals("group t2 周末羽毛球", chat(book));
    }

    @Test
    public void groupManagerAddsRenamesAndDeletesGroups() {
        ContactBookActivity book = open(ContactBookActivity.class, new Intent());
        View header = see(root(book), "同事");
        ((View) header.getParent()).performLongClick();
        tap(dialog(), "分组管理");
        GroupManagerActivity groups = next(book, GroupManagerActivity.class);
        see(root(groups), "同事");
        type(groups, R.id.et_group_name, "客户");
        tap(root(groups), "添加");
        // Tapping the new group opens an edit dialog prefilled with its name. The field is found
        // by that text and overwritten before the positive button confirms.
        tap(groups.findViewById(R.id.rlv_group), "客户");
        ((EditText) withText(dialog(), "客户")).setText("大客户");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(root(groups), "大客户");
        // The renamed group's dialog deletes it through its neutral button. The removal lands
        // asynchronously, so the test polls until the row is gone and then checks that the two
        // other groups remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> withText(root(groups), "大客户") == null);
        assertTrue(texts(groups).containsAll(Arrays.asList("我的好友", "同事")));
    }

    @Test
    public void companyOrganisationAddsColleagueAndOpensChat() {
        CompanyFriendAddActivity org = open(CompanyFriendAddActivity.class, new Intent());
        see(root(org), "天地科技有限公司");
        // Department rows expand in place to list their members. Tapping a member opens a private
        // chat and also makes them a friend on the server, which is polled because the add may
        // land after the chat starts.
        tap(root(org), "销售部");
        tap(root(org), "刘洋");
        assertEquals("private 4 刘洋", chat(org));
        waitFor(() -> friends().contains("刘洋"));
    }

    @Test
    public void departmentMemberRowAddsAndOpensChat() {
        // Friend 2 is removed through the API first, so tapping that member below has to add them
        // again. toBlocking().first() makes the removal finish before the screen opens.
        HttpUtils.getInstance().api.getDeleteByFriendId("2").toBlocking().first();
        CompanyFriendAddActivity org = open(CompanyFriendAddActivity.class, new Intent());
        tap(root(org), "总经办");
        see(root(org), "王强");
        tap(root(org), "研发部");
        assertNotNull(withText(root(org), "张伟"));
        // A sub-department row opens DepartmentActivity instead of expanding in place, which next
        // asserts.
        tap(root(org), "前端组");
        DepartmentActivity department = next(org, DepartmentActivity.class);
        see(root(department), "前端组");
        tap(root(department), "李娜");
        assertEquals("private 2 李娜", chat(department));
        waitFor(() -> friends().contains("李娜"));
    }

    @Test
    public void acceptedApplicationMakesFriend() {
        FriendAddActivity applies = open(FriendAddActivity.class, new Intent());
        see(root(applies), "赵磊");
        // Agreeing shows a success toast, relabels the row and puts the applicant on the server's
        // friend list. Once the toast has appeared, the list is read without waiting.
        tap(root(applies), "同意");
        toast("处理成功");
        see(root(applies), "已同意");
        assertTrue(friends().contains("赵磊"));
    }

    /** A row that showed an expired application, bound again to an agreed one, shows it agreed. */
    @Test
    public void recycledApplicationRowShowsItsOwnState() throws IOException {
        // Before the screen loads, two more applications with different STATUS values are appended
        // to the friendApplies data the server answers with.
        serve(data -> {
            data.getAsJsonArray("friendApplies").add(new JsonParser().parse("{id:'a2',applicant_id:'4',be_applied_id:'1',STATUS:3}"));
            data.getAsJsonArray("friendApplies").add(new JsonParser().parse("{id:'a3',applicant_id:'5',be_applied_id:'1',STATUS:1}"));
        });
        FriendAddActivity applies = open(FriendAddActivity.class, new Intent());
        see(root(applies), "已过期");
        RecyclerView list = applies.findViewById(R.id.rlv_list);
        // A single holder is created and then bound twice, first to position 1 and then to
        // position 0. The second bind has to overwrite every view the first one set.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // newest first: 陈静's agreed application, then 刘洋's expired one
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 0);
        // The row's texts must equal exactly these two, so any label left over from the first
        // binding fails the assert.
        assertEquals(Arrays.asList("陈静", "已同意"), texts(row.itemView));
    }

    @Test
    public void refusedApplicationStaysRefusedAfterReload() {
        FriendAddActivity applies = open(FriendAddActivity.class, new Intent());
        tap(root(applies), "拒绝");
        toast("处理成功");
        // A fresh activity fetches the list again, so the refused label has to come from the
        // server and not from the first screen's views.
        FriendAddActivity again = open(FriendAddActivity.class, new Intent());
        see(root(again), "已拒绝");
    }

    @Test
    public void companyInvitationAgreedAndReloaded() {
        AddCustomerActivity invites = open(AddCustomerActivity.class, new Intent());
        see(root(invites), "来自：周敏的邀请");
        assertTrue(texts(invites).containsAll(Arrays.asList("蓝海贸易有限公司", "蓝海贸易商城", "同意")));
        // Tapping the invitation's company name agrees to it. The toast, the passed label and the
        // inviter's appearance among friends are then checked in turn.
        tap(root(invites), "蓝海贸易有限公司");
        toast("已同意");
        see(root(invites), "已通过");
        assertTrue(friends().contains("周敏"));
    }
}
