package com.td.erp;

import android.graphics.Bitmap;
import android.view.View;

import com.td.erp.ui.activity.MainHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The README's start: the stand-in servers on 127.0.0.1, user "1" logged in with a few chats in
 * the IM store, then the launcher; prints what the screen shows and saves target/start.png.
 * Not a test (no *Test name): run it with {@code mvn test -Dtest=StartApp}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        receive("2", "李娜", "明天的例会改到十点");
        receive("3", "王强", "报价单已经发给客户了");
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("ERP stand-in: " + BaseApp.sharedPreferences.getString("baseUrl", ""));
        System.out.println("Screen shows: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** A message from another user, as the IM cloud would deliver it. */
    static void receive(String from, String name, String text) {
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setSenderUserId(from);
        message.getContent().setUserInfo(new UserInfo(from, name, null));
        RongIM.getInstance().sendMessage(message, null, null, null);
    }
}
