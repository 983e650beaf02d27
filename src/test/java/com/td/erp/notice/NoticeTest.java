/*
 * Checks that each kind of notice conversation in the chat home list opens its own screen, and
 * that the screen shows the expected entries. open sends a message into the local IM session with
 * the target id as sender and the title as display name, then builds the home screen and waits for
 * that title. It taps the row's clickable layout, checks which activity the started intent names,
 * and builds that activity from the intent. Shop and system notices share one screen class and are
 * told apart by target id, and the last test opens the notification settings directly.
 */
package com.td.erp.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.MessageNotificationActivity;
import com.td.erp.ui.activity.SensiticeActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;
import com.td.erp.ui.activity.TeamNoticeActivity;
import com.td.erp.ui.activity.WorkNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each notice conversation, received and tapped in the chat home's list, opens its screen. */
public class NoticeTest extends AppTest {
    private static <T extends Activity> T open(String target, String title, Class<T> screen) {
        // Using a private message whose sender id equals the target makes the conversation appear
        // in the list under that id.
        Message message = Message.obtain(target, Conversation.ConversationType.PRIVATE, TextMessage.obtain("新消息"));
        message.setSenderUserId(target);
        // The UserInfo gives the list row its display title, which is how the row is found below.
        message.getContent().setUserInfo(new UserInfo(target, title, null));
        // Callbacks are null; the test waits on the list instead.
        RongIM.getInstance().sendMessage(message, null, null, null);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> withText(root, title) != null);
        ((View) withText(root, title).getParent().getParent()).findViewById(R.id.message_list_relayout).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Comparing the class name catches a tap that opened the wrong screen before any activity
        // is built from the intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void shopAndSystemNoticesListTheirNotices() {
        ShopNoticeActivity shop = open("dbd6cba9-012b-11ea-824d-14187732fd4f", "商店消息", ShopNoticeActivity.class);
        waitFor(() -> texts(shop).contains("五一假期安排"));
        // One entry's text holds a title line and a body joined by a newline.
        assertTrue(texts(shop).containsAll(Arrays.asList("新品发布", "五一期间\n5月1日至5月5日放假，5月6日正常上班。")));
        // A notice that doesn't belong to this list must not be shown.
        assertFalse(texts(shop).contains("蓝海采购季"));
        // System notices reuse ShopNoticeActivity; only the target id changes what it loads.
        ShopNoticeActivity system = open("98cebf22-f952-11e9-824d-14187732fd4f", "系统消息", ShopNoticeActivity.class);
        waitFor(() -> texts(system).contains("系统升级公告"));
        assertTrue(texts(system).contains("隐私政策更新"));
    }

    @Test
    public void sensitiveNoticesShowSenderKeywordAndReceiver() {
        SensiticeActivity screen = open("a67ed4b4-0459-11ea-824d-14187732fd4f", "敏感消息", SensiticeActivity.class);
        waitFor(() -> texts(screen).contains("刘洋"));
        // The sensitive entry shows a keyword, a receiver and a full date-time stamp.
        assertTrue(texts(screen).containsAll(Arrays.asList("返利", "陈静", "2024-05-04 16:45:00")));
    }

    @Test
    public void teamNoticesListApplicationsAndATapApproves() {
        TeamNoticeActivity screen = open("3d6ee479-faf3-11e9-824d-14187732fd4f", "团队消息", TeamNoticeActivity.class);
        waitFor(() -> texts(screen).contains("刘洋"));
        assertTrue(texts(screen).containsAll(Arrays.asList("申请加入：研发讨论组", "李娜邀请", "同意")));
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        // Tapping the first application row approves it; the row then shows the approved state and
        // a toast confirms.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> texts(screen).contains("已通过"));
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workNoticesListNewestFirst() {
        WorkNoticeActivity screen = open("c922371b-0789-11ea-824d-14187732fd4f", "工作消息", WorkNoticeActivity.class);
        waitFor(() -> texts(screen).contains("报销已通过"));
        // The order check compares positions in the list texts returns.
        assertTrue(texts(screen).indexOf("报销已通过") < texts(screen).indexOf("订单待审核"));
        assertTrue(texts(screen).contains("订单 SO20240508001 等待您审核。"));
    }

    @Test
    public void notificationSettingsShowTheirSwitches() {
        MessageNotificationActivity screen = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        assertTrue(texts(screen).containsAll(Arrays.asList("新消息通知", "接收新消息通知", "通知显示消息详情", "声音", "振动")));
        // isShown requires both switches and all their ancestors to be visible.
        assertTrue(screen.findViewById(R.id.st_new_msg).isShown() && screen.findViewById(R.id.st_vib).isShown());
        withText(screen.getWindow().getDecorView(), "返回").performClick();
        // waitFor also runs ButterKnife's posted re-enable of clicks, which later tests need.
        waitFor(screen::isFinishing);
    }
}
