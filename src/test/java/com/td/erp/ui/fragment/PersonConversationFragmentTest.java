package com.td.erp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.td.erp.R;
import com.td.erp.ui.HomeCase;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.PanoramaSampleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonConversationFragmentTest extends HomeCase {
    private static final String IMAGE = "http://127.0.0.1/pic/a.jpg";

    @Test
    public void collectPostsTextAndImageMessages() throws Exception {
        MainHomeActivity home = launch();
        longPress(home, "收藏", TextMessage.obtain("明天十点开会"));
        longPress(home, "收藏", ImageMessage.obtain(Uri.parse(IMAGE)));
        waitFor(() -> erp("app/im/collect/getCollectList", "").getAsJsonArray("data").toString()
                .contains("\"type\":3,\"content\":\"" + IMAGE + "\""));
        assertTrue(erp("app/im/collect/getCollectList", "").getAsJsonArray("data").toString()
                .contains("\"type\":0,\"content\":\"明天十点开会\""));
    }

    @Test
    public void panoramaOpensTheViewerForImagesOnly() throws Exception {
        File picture = File.createTempFile("pano", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainHomeActivity home = launch();
        assertFalse(longPress(home, "全景查看", TextMessage.obtain("文字")));
        assertNull(shadowOf(home).getNextStartedActivity());
        longPress(home, "全景查看", ImageMessage.obtain(Uri.fromFile(picture)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PanoramaSampleActivity.class.getName(), next.getComponent().getClassName());
        PanoramaSampleActivity viewer = Robolectric.buildActivity(PanoramaSampleActivity.class, next).setup().get();
        ImageView image = viewer.findViewById(R.id.iv_panorama);
        waitFor(() -> image.getDrawable() != null);
    }

    /** Runs the registered long-press action with the title on a message from user "2", as the chat screen does. */
    private static boolean longPress(MainHomeActivity home, String title, MessageContent content) {
        Message message = Message.obtain("2", Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId("2");
        for (MessageItemLongClickAction action : RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions()) {
            if (action.getTitle().equals(title)) {
                return action.getListener().onMessageItemLongClick(home, UIMessage.obtain(message));
            }
        }
        throw new AssertionError("no action " + title);
    }
}
