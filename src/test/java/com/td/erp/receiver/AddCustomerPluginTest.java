package com.td.erp.receiver;

import android.content.Context;

import com.td.erp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AddCustomerPluginTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps the plugin the private chat's input bar shows, as the plugin board does. */
    private void tap(String targetId) {
        RongExtension bar = new RongExtension(Conversation.ConversationType.PRIVATE, targetId);
        IPluginModule plugin = bar.getPluginModules().get(0);
        assertNotNull(plugin.obtainDrawable(context));
        assertEquals("添加客户", plugin.obtainTitle(context));
        plugin.onClick(null, bar);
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
        tap("6");
        waitFor(() -> "已邀请过对方，请等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        tap("2");
        waitFor(() -> "对方已是本企业成员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new RongExtension(Conversation.ConversationType.GROUP, "t1").getPluginModules().isEmpty());
    }
}
