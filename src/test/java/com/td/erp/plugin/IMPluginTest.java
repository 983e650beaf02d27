/*
 * Calls IMPlugin's actions the way the web app does, through CordovaTest's load and exec against
 * the Cordova host. It checks the effects on the IM client, on the two preference stores and on
 * the activities the host starts. Login stores the IM token with SPUtils and the ERP user id and
 * token in BaseApp's preferences, and logout clears the tokens. The other tests check the screens
 * that turnToTalks, turnToCollection and turnToRepublicNotice start, and that goBack reports
 * itself handled.
 */
package com.td.erp.plugin;

import android.app.Activity;
import android.content.Intent;

import com.td.erp.BaseApp;
import com.td.erp.ui.activity.CollectListActivity;
import com.td.erp.ui.activity.ConversationActivityTest;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;

import org.apache.cordova.CordovaPlugin;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.rong.callkit.util.SPUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IMPluginTest extends CordovaTest {
    @Test
    public void loginRongyunSignsInAndStoresTheUser() throws Exception {
        // Arguments are positional: user id, nickname, avatar URL, IM token, ERP token.
        exec(load("IMPlugin"), "loginRongyun", "['8','周敏','http://img/8.png','im-token-8','t8']");
        assertEquals("8", RongIMClient.getInstance().getCurrentUserId());
        assertEquals("周敏", RongIMClient.getInstance().getCurrentUserInfo().getName());
        assertEquals("im-token-8", SPUtils.get(host, "ryToken", ""));
        // what HttpUtils puts in the userId and token headers of every ERP request
        assertEquals("8", BaseApp.sharedPreferences.getString("userId", ""));
        assertEquals("t8", BaseApp.sharedPreferences.getString("token", ""));
        // the next ERP request goes out as user 8, who may not chat with user 2 (user 1 may)
        exec(load("TDTalkWithIM"), "talkForReminder", "[{type:'2',name:'李娜',id:'2'}]");
        // The refusal follows an asynchronous permission check, so the latest toast is polled.
        waitFor(() -> "您不能和当前用户聊天".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutSignsOutAndClearsTheToken() throws Exception {
        CordovaPlugin im = load("IMPlugin");
        exec(im, "loginRongyun", "['8','周敏','','im-token-8','t8']");
        // exec returns true when the plugin handled the action.
        assertTrue(exec(im, "logOut", "[]"));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // The token is cleared to an empty string rather than removed; with removal the null
        // default would come back instead.
        assertEquals("", SPUtils.get(host, "token", null));
        assertEquals("", BaseApp.sharedPreferences.getString("token", null));
    }

    @Test
    public void turnToTalksOpensTheChatAsTheStoredUser() throws Exception {
        // The stored user id and nickname, set without any login, are what turnToTalks signs the
        // IM client in as.
        SPUtils.put(RuntimeEnvironment.getApplication(), "userId", "8");
        SPUtils.put(RuntimeEnvironment.getApplication(), "nickname", "周敏");
        Message received = Message.obtain("2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("早"));
        received.setSenderUserId("2");
        received.getContent().setUserInfo(new UserInfo("2", "李娜", null));
        // A received message gives the opened chat a line to show.
        RongIM.getInstance().sendMessage(received, null, null, null);
        CordovaPlugin im = load("IMPlugin");
        assertTrue(exec(im, "turnToTalks", "['2','2','李娜','a.png','客户A']"));
        Activity chat = ConversationActivityTest.follow(host).get();
        // The title query parameter packs the avatar and a label joined by a separator, not the
        // contact's name.
        assertEquals("a.png#-0-#发送订单", chat.getIntent().getData().getQueryParameter("title"));
        // The first four texts are the back button, the contact's name, settings and the received
        // message.
        assertEquals(Arrays.asList("返回", "李娜", "设置", "李娜: 早"), texts(chat).subList(0, 4));
        assertEquals("2", BaseApp.targetId);
        assertEquals("周敏", RongIMClient.getInstance().getCurrentUserInfo().getName());

        // With only the single argument 1, turnToTalks opens the main home instead of a chat.
        exec(im, "turnToTalks", "['1']");
        assertTrue(ConversationActivityTest.follow(host).get() instanceof MainHomeActivity);
    }

    @Test
    public void goBackIsHandled() throws Exception {
        assertTrue(exec(load("IMPlugin"), "goBack", "[]"));
    }

    @Test
    public void turnToCollectionShowsTheCollections() throws Exception {
        exec(load("IMPlugin"), "turnToCollection", "[]");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The collection list is started with canEid set to 1.
        assertEquals("1", intent.getStringExtra("canEid"));
        CollectListActivity screen = Robolectric.buildActivity(CollectListActivity.class, intent).setup().get();
        waitFor(() -> texts(screen).contains("下周一上午十点评审需求文档"));
    }

    @Test
    public void turnToRepublicNoticeShowsTheShopNotices() throws Exception {
        exec(load("IMPlugin"), "turnToRepublicNotice", "[]");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShopNoticeActivity screen = Robolectric.buildActivity(ShopNoticeActivity.class, intent).setup().get();
        waitFor(() -> texts(screen).contains("新品发布"));
    }
}
