package com.td.erp.contacts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.td.erp.AppTest;
import com.td.erp.bean.FriendListBean;
import com.td.erp.bean.MyFriendMsgBean;
import com.td.erp.http.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's steps on the contacts screens, and what the ERP server now holds for user "1". */
final class Ui {
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the activity started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The chat the activity opened last (its rong:// view intent), as "type target title". */
    static String chat(Activity from) {
        Uri uri = shadowOf(from).getNextStartedActivity().getData();
        return uri.getLastPathSegment() + " " + uri.getQueryParameter("targetId") + " " + uri.getQueryParameter("title");
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits until the text shows under root. */
    static View see(View root, String text) {
        AppTest.waitFor(() -> AppTest.withText(root, text) != null);
        return AppTest.withText(root, text);
    }

    /**
     * Taps the text as a finger would: the nearest clickable view holding it gets the click. The
     * main looper then runs what the click posted (ButterKnife's click debouncing re-arms so).
     */
    static void tap(View root, String text) {
        View view = see(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast says text. */
    static void toast(String text) {
        AppTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types text into the field with the id. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A text message from another user, as the IM cloud delivers it. */
    static void receive(String from, String name, String text) {
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setSenderUserId(from);
        message.getContent().setUserInfo(new UserInfo(from, name, null));
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    /** The names the user's friends show under, from the server. */
    static List<String> friends() {
        List<String> names = new ArrayList<>();
        for (FriendListBean.DataBean group : HttpUtils.getInstance().api.getFriendListBean().toBlocking().first().getData()) {
            for (FriendListBean.FriendListChildBean friend : group.getData()) {
                names.add(friend.getFriendNickName());
            }
        }
        return names;
    }

    /** The user's view of another user's profile, from the server. */
    static MyFriendMsgBean.DataBean profile(String userId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"friendId\":\"" + userId + "\"}");
        return HttpUtils.getInstance().api.getFriendMsg(body).toBlocking().first().getData();
    }
}
