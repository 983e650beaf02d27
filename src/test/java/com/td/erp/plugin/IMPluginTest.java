package com.td.erp.plugin;

import android.content.Intent;
import android.net.Uri;

import com.td.erp.BaseApp;
import com.td.erp.ui.activity.CollectListActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;

import org.apache.cordova.CordovaPlugin;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.callkit.util.SPUtils;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IMPluginTest extends CordovaTest {
    @Test
    public void loginRongyunSignsInAndStoresTheUser() throws Exception {
        exec(load("IMPlugin"), "loginRongyun", "['8','周敏','http://img/8.png','im-token-8','t8']");
        assertEquals("8", RongIMClient.getInstance().getCurrentUserId());
        assertEquals("周敏", RongIMClient.getInstance().getCurrentUserInfo().getName());
        assertEquals("im-token-8", SPUtils.get(host, "ryToken", ""));
        // what HttpUtils puts in the userId and token headers of every ERP request
        assertEquals("8", BaseApp.sharedPreferences.getString("userId", ""));
        assertEquals("t8", BaseApp.sharedPreferences.getString("token", ""));
        // the next ERP request goes out as user 8, who may not chat with user 2 (user 1 may)
        exec(load("TDTalkWithIM"), "talkForReminder", "[{type:'2',name:'李娜',id:'2'}]");
        waitFor(() -> "您不能和当前用户聊天".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutSignsOutAndClearsTheToken() throws Exception {
        CordovaPlugin im = load("IMPlugin");
        exec(im, "loginRongyun", "['8','周敏','','im-token-8','t8']");
        assertTrue(exec(im, "logOut", "[]"));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertEquals("", SPUtils.get(host, "token", null));
        assertEquals("", BaseApp.sharedPreferences.getString("token", null));
    }

    @Test
    public void turnToTalksOpensTheChatAsTheStoredUser() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "userId", "8");
        SPUtils.put(RuntimeEnvironment.getApplication(), "nickname", "周敏");
        CordovaPlugin im = load("IMPlugin");
        assertTrue(exec(im, "turnToTalks", "['2','2','李娜','a.png','客户A']"));
        Uri chat = shadowOf(host).getNextStartedActivity().getData();
        assertEquals("rong://com.td.erp/conversation/private", chat.buildUpon().clearQuery().toString());
        assertEquals("2", chat.getQueryParameter("targetId"));
        assertEquals("a.png#-0-#发送订单", chat.getQueryParameter("title"));
        assertEquals("2", BaseApp.targetId);
        assertEquals("周敏", RongIMClient.getInstance().getCurrentUserInfo().getName());

        exec(im, "turnToTalks", "['1']");
        assertEquals("rong://com.td.erp/conversationlist?private=false",
                shadowOf(host).getNextStartedActivity().getData().toString());
    }

    @Test
    public void goBackIsHandled() throws Exception {
        assertTrue(exec(load("IMPlugin"), "goBack", "[]"));
    }

    @Test
    public void turnToCollectionShowsTheCollections() throws Exception {
        exec(load("IMPlugin"), "turnToCollection", "[]");
        Intent intent = shadowOf(host).getNextStartedActivity();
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
