/*
 * Tests the long-press menu on messages in a private chat. 收藏 posts the message to the server's
 * collect list, and 全景查看 opens the panorama viewer for images. menu stores a message from user 2,
 * opens that chat and fires the list's long-click listener on the row showing it. longPress then
 * picks a menu entry by title. The collect list is read back with erp, and its JSON is matched as
 * text: type 0 for a text message and type 3 for an image address.
 */
package com.td.erp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.td.erp.R;
import com.td.erp.ui.HomeCase;
import com.td.erp.ui.activity.ConversationActivityTest;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.PanoramaSampleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonConversationFragmentTest extends HomeCase {
    /**
     * An image address; collecting it must store this exact string as the content.
     */
    private static final String IMAGE = "http://127.0.0.1/pic/a.jpg";

    @Test
    public void collectPostsTextAndImageMessages() throws Exception {
        launch();
        longPress("收藏", TextMessage.obtain("明天十点开会"), "明天十点开会");
        longPress("收藏", ImageMessage.obtain(Uri.parse(IMAGE)), IMAGE);
        // Collecting reaches the server asynchronously, so this polls for the image entry. The
        // text entry, collected first, is then checked directly.
        waitFor(() -> erp("app/im/collect/getCollectList", "").getAsJsonArray("data").toString()
                .contains("\"type\":3,\"content\":\"" + IMAGE + "\""));
        assertTrue(erp("app/im/collect/getCollectList", "").getAsJsonArray("data").toString()
                .contains("\"type\":0,\"content\":\"明天十点开会\""));
    }

    /** An image still uploading has no address: it is neither collected nor viewed. */
    @Test
    public void imageWithoutAddressIsNeitherCollectedNorViewed() throws Exception {
        launch();
        String collected = erp("app/im/collect/getCollectList", "").toString();
        // An image with a null URI shows as the text "null" in its row.
        longPress("收藏", ImageMessage.obtain(null), "null");
        assertNull(shadowOf(longPress("全景查看", ImageMessage.obtain(null), "null")).getNextStartedActivity());
        // Comparing the whole list before and after shows that nothing was added.
        assertEquals(collected, erp("app/im/collect/getCollectList", "").toString());
    }

    /** The chat home resumed again, as after another screen, still offers each action once. */
    @Test
    public void menuOffersEachActionOnceAfterResumes() {
        // Pause then resume reproduces a return to the home. Resuming must not register the menu
        // entries a second time.
        Robolectric.buildActivity(MainHomeActivity.class).setup().pause().resume();
        menu(TextMessage.obtain("文字"), "文字");
        // getItems lists the entries in order, so a duplicate would make this list longer.
        assertEquals(Arrays.asList("收藏", "全景查看"), Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    @Test
    public void panoramaOpensTheViewerForImagesOnly() throws Exception {
        // A real 40×20 PNG file gives the viewer a decodable image to load from a file URI.
        File picture = File.createTempFile("pano", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        launch();
        // On a text message, 全景查看 starts nothing.
        assertNull(shadowOf(longPress("全景查看", TextMessage.obtain("文字"), "文字")).getNextStartedActivity());
        Intent next = shadowOf(longPress("全景查看", ImageMessage.obtain(Uri.fromFile(picture)), Uri.fromFile(picture).toString())).getNextStartedActivity();
        assertEquals(PanoramaSampleActivity.class.getName(), next.getComponent().getClassName());
        PanoramaSampleActivity viewer = Robolectric.buildActivity(PanoramaSampleActivity.class, next).setup().get();
        ImageView image = viewer.findViewById(R.id.iv_panorama);
        // The viewer loads the image asynchronously; it counts as shown once the ImageView has a
        // drawable.
        waitFor(() -> image.getDrawable() != null);
    }

    /** Long-presses a message from user "2" in the chat with them, shown as text, and picks the menu entry title. */
    private static Activity longPress(String title, MessageContent content, String text) {
        Activity chat = menu(content, text);
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The entry is found by its title, so the tests do not depend on the menu's order.
        menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf(title));
        return chat;
    }

    /** Long-presses a message from user "2" in the chat with them, shown as text, which opens the menu. */
    private static Activity menu(MessageContent content, String text) {
        Message message = Message.obtain("2", Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId("2");
        // The message is stored before the chat opens, so the opened chat already lists it.
        RongIM.getInstance().sendMessage(message, null, null, null);
        Activity chat = ConversationActivityTest.chat("private", "2");
        // Rows render as sender id, ": " and the text. Their parent is the message ListView.
        View row = withText(chat.getWindow().getDecorView(), "2: " + text);
        ListView list = (ListView) row.getParent();
        // Calls the listener directly with the row's list position, without simulating a touch.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        return chat;
    }
}
