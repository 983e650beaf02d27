/*
 * Checks the add-customer entry (添加客户) on a chat's input bar. Each tap opens a private chat
 * through ConversationActivityTest.chat and clicks the entry. The test then waits for the toast
 * the app shows from the server's answer.
 */
package com.td.erp.receiver;

import android.app.Activity;

import com.td.erp.AppTest;
import com.td.erp.ui.activity.ConversationActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;

public class AddCustomerPluginTest extends AppTest {
    /** Taps 添加客户 on the input bar of the private chat with targetId. */
    private static void tap(String targetId) {
        // Builds a fresh chat screen on every call, so repeated taps in one test each work on a
        // new activity.
        Activity chat = ConversationActivityTest.chat("private", targetId);
        withText(chat.getWindow().getDecorView(), "添加客户").performClick();
    }

    @Test
    public void inviteTheChatPartnerAsCustomer() {
        tap("6");
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedInviteShowsTheServerMsgAndGroupsHaveNoPlugin() {
        tap("6");
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second invite to partner 6 is refused only because the first one in this same test
        // succeeded. Reordering or dropping the first tap changes the toast.
        tap("6");
        waitFor(() -> "已邀请过对方，请等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        tap("2");
        waitFor(() -> "对方已是本企业成员".equals(ShadowToast.getTextOfLatestToast()));
        // withText gives null when no view shows the text, so this asserts that group chats have
        // no add-customer entry.
        assertNull(withText(ConversationActivityTest.chat("group", "t1").getWindow().getDecorView(), "添加客户"));
    }
}
