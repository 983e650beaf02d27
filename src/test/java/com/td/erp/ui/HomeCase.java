package com.td.erp.ui;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.td.erp.AppTest;
import com.td.erp.BaseApp;
import com.td.erp.ui.activity.MainHomeActivity;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.robolectric.Shadows.shadowOf;

/** Base of the chat home tests: the launcher, received messages, rows, and the ERP store. */
public abstract class HomeCase extends AppTest {
    /** For IM store calls whose result a test reads from the store. */
    protected static final RongIMClient.ResultCallback<Boolean> IGNORED = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean ok) {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    };

    protected static MainHomeActivity launch() {
        return Robolectric.buildActivity(MainHomeActivity.class).setup().get();
    }

    /** The class name of the next screen the activity started. */
    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A text message from user from in the conversation (type, target), as the IM cloud delivers it. */
    protected static void receive(Conversation.ConversationType type, String target, String from, String text) {
        Message message = Message.obtain(target, type, TextMessage.obtain(text));
        message.setSenderUserId(from);
        message.getContent().setUserInfo(new UserInfo(from, "user" + from, null));
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    /** The conversation list row whose title is title. */
    protected static View row(MainHomeActivity activity, String title) {
        waitFor(() -> withText(activity.getWindow().getDecorView(), title) != null);
        return (View) withText(activity.getWindow().getDecorView(), title).getParent().getParent();
    }

    /** The data of a form POST to the ERP stand-in as user "1". */
    protected static JsonObject erp(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseApp.sharedPreferences.getString("baseUrl", "") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("userId", "1");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
