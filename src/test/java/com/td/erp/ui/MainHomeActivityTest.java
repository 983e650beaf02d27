/*
 * Tests the launcher screen MainHomeActivity. It covers the layout and the restore after
 * recreation, the stored conversation order and the switch to the 我的 tab and back. It also covers
 * the back-press hint, the forced update dialog and the scan flow from the "+" menu. HomeCase
 * helpers launch the screen and put messages into the IM store before it reads them. scan drives
 * the scanner screen with a typed code and hands its result to the launcher, so the scan tests
 * observe only what the launcher does with that result.
 */
package com.td.erp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.td.erp.R;
import com.td.erp.ui.activity.FriendsDetailsActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.fragment.PersonCenterFragment;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainHomeActivityTest extends HomeCase {
    @Test
    public void launcherShowsChatHome() {
        ActivityController<MainHomeActivity> controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        MainHomeActivity activity = controller.get();
        assertTrue(activity.findViewById(R.id.home_et_search).isShown());
        assertTrue(texts(activity).containsAll(Arrays.asList("消息", "我的")));
        // recreated from saved state, as after a rotation, it holds the same fragments, none twice
        int fragments = activity.getSupportFragmentManager().getFragments().size();
        // The fragment manager restores fragments on its own. Comparing counts catches a screen
        // that adds them again on top during creation.
        controller.recreate();
        assertEquals(fragments, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void listShowsStoredConversationsTopFirst() throws Exception {
        receive(Conversation.ConversationType.PRIVATE, "2", "2", "早");
        // The sleep keeps the two message times apart, so conversation 3 is clearly newer and only
        // the pin can put conversation 2 first.
        Thread.sleep(5);
        receive(Conversation.ConversationType.PRIVATE, "3", "3", "报价单");
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "2", true, IGNORED);
        MainHomeActivity activity = launch();
        // The conversation list is the first child of the rong_content container.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.rong_content)).getChildAt(0);
        // Waits until both rows are bound before reading them.
        waitFor(() -> list.getChildCount() == 2);
        // The first two texts of a row are the sender's display name and the last message.
        assertEquals(Arrays.asList("user2", "早"), texts(list.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("user3", "报价单"), texts(list.getChildAt(1)).subList(0, 2));
    }

    @Test
    public void myTabOpensMainActivityAndMessageTabComesBack() {
        MainHomeActivity home = launch();
        home.findViewById(R.id.main_my).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The 我的 tab is a separate activity: the home starts MainActivity and finishes itself
        // rather than swapping fragments.
        assertTrue(home.isFinishing());

        MainActivity my = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        PersonCenterFragment center = (PersonCenterFragment) my.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        WebView web = (WebView) ((ViewGroup) center.getView().findViewById(R.id.rl_content)).getChildAt(0);
        // The personal center is a WebView loading a bundled asset page at its My route.
        assertEquals("file:///android_asset/www/dist/index.html#/My", shadowOf(web).getLastLoadedUrl());
        my.findViewById(R.id.main_message).performClick();
        assertEquals(MainHomeActivity.class.getName(), started(my));
        assertTrue(my.isFinishing());
    }

    @Test
    public void firstBackPressOnlyShowsTheHint() {
        MainHomeActivity activity = launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A single back press only toasts the hint, and the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsBlockingUpdateDialog() throws Exception {
        // Raises version.buildNumber in the served data to 2 before launch. This is what makes the
        // app show the update dialog.
        serve(data -> data.getAsJsonObject("version").addProperty("buildNumber", 2));
        MainHomeActivity activity = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本请更新!", shadowOf(dialog).getMessage().toString());
        // The dialog cannot be dismissed; its negative button is the one that starts the download.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://erp.example/download/erp-im.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void scannedFriendCodeOpensFriendDetails() {
        MainHomeActivity home = scan("erp-user-2");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A friend code leads to FriendsDetailsActivity with the friend's id in the FriendId
        // extra.
        assertEquals("2", next.getStringExtra("FriendId"));
    }

    @Test
    public void otherScannedCodesShowTheServerMessage() {
        scan("erp-login-7c1e");
        waitFor(() -> "网页端登录已确认".equals(ShadowToast.getTextOfLatestToast()));
        // The same login code is scanned a second time and is now refused by the server with the
        // invalid-or-expired message. That refusal starts no screen.
        MainHomeActivity home = scan("erp-login-7c1e");
        waitFor(() -> "二维码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    /** "+" → 扫一扫 → the scanner screen takes the code → its result back in the launcher. */
    private static MainHomeActivity scan(String code) {
        MainHomeActivity home = launch();
        home.findViewById(R.id.ib_add).performClick();
        // The "+" button shows a popup window, so the item is searched in the application's latest
        // popup.
        withText(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView(), "扫一扫").performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // Clears the scanner request so that a later peek sees only what the launcher starts after
        // receiving the result.
        shadowOf(home).clearNextStartedActivities();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        ((EditText) capture.getWindow().getDecorView().findViewWithTag(CaptureActivity.TAG_INPUT)).setText(code);
        capture.getWindow().getDecorView().findViewWithTag(CaptureActivity.TAG_CONFIRM).performClick();
        // Hands the scanner's result code and intent back to the launcher, as the system would on
        // returning from a started-for-result screen.
        shadowOf(home).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return home;
    }
}
