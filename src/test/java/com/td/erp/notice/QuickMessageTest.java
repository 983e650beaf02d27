/*
 * Covers the quick message list and its edit screen. quick builds the list for a private chat with
 * a canEid flag and returns its controller. tap waits for a text and clicks it. edit builds the
 * edit activity from the list's most recently started intent, optionally types text, presses a
 * button by its label and waits for the edit screen to finish. After each edit the list controller
 * is paused and resumed before the change is looked for. companyTabAndRefusedEdits keeps a second
 * edit screen open on a message deleted through the first one.
 */
package com.td.erp.notice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.ConversationActivityTest;
import com.td.erp.ui.activity.MessageQuickActivity;
import com.td.erp.ui.activity.MessageQuickEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuickMessageTest extends AppTest {
    /**
     * The conversation type goes in as a serializable enum extra, while target and canEid are
     * strings.
     */
    private static ActivityController<MessageQuickActivity> quick(String canEid) {
        Intent intent = new Intent().putExtra("targetID", "2").putExtra("canEid", canEid)
                .putExtra("conversationType", Conversation.ConversationType.PRIVATE);
        // The controller is returned rather than the activity so tests can drive its lifecycle.
        return Robolectric.buildActivity(MessageQuickActivity.class, intent).setup();
    }

    private static void tap(Activity screen, String text) {
        waitFor(() -> withText(screen.getWindow().getDecorView(), text) != null);
        withText(screen.getWindow().getDecorView(), text).performClick();
    }

    /** The edit screen the list opened: types text (if any), taps button, and waits for it to close. */
    private static void edit(Activity list, String text, String button) {
        // getNextStartedActivity consumes the intent, so each edit call handles exactly one
        // started edit screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageQuickEditActivity.class.getName(), intent.getComponent().getClassName());
        MessageQuickEditActivity edit = Robolectric.buildActivity(MessageQuickEditActivity.class, intent).setup().get();
        // With null the field keeps whatever the edit screen filled in, as for deletes.
        if (text != null) {
            ((EditText) edit.findViewById(R.id.et_msg)).setText(text);
        }
        withText(edit.getWindow().getDecorView(), button).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    public void chatInputBarOpensTheListAndTheTappedMessageIsSent() throws Exception {
        Activity chat = ConversationActivityTest.chat("private", "2");
        withText(chat.getWindow().getDecorView(), "快捷消息").performClick();
        MessageQuickActivity screen = (MessageQuickActivity) ConversationActivityTest.follow(chat).get();
        tap(screen, "您好，请问有什么可以帮您？");
        // The list finishes as soon as a message is tapped, before the sent message shows in the
        // chat.
        assertTrue(screen.isFinishing());
        // The sent text appears in the chat prefixed by the current user's name.
        waitFor(() -> texts(chat).contains("张伟: 您好，请问有什么可以帮您？"));
    }

    @Test
    public void addEditAndDeleteAQuickMessage() {
        ActivityController<MessageQuickActivity> controller = quick("1");
        MessageQuickActivity list = controller.get();
        // The add button opens an empty edit screen.
        list.findViewById(R.id.ib_add).performClick();
        edit(list, "稍后回复您", "保存");
        // Pause and resume give the list its lifecycle callbacks before the new entry is looked
        // for.
        controller.pause().resume();
        tap(list, "稍后回复您");
        edit(list, "明天回复您", "保存");
        controller.pause().resume();
        tap(list, "明天回复您");
        // Editing replaced the text instead of adding a second message.
        assertFalse(texts(list).contains("稍后回复您"));
        edit(list, null, "删除");
        controller.pause().resume();
        waitFor(() -> !texts(list).contains("明天回复您"));
        // Deleting the user's entry leaves the preset message in place.
        assertTrue(texts(list).contains("您好，请问有什么可以帮您？"));
    }

    @Test
    public void companyTabAndRefusedEdits() {
        MessageQuickActivity list = quick("1").get();
        waitFor(() -> texts(list).contains("您好，请问有什么可以帮您？"));
        // The company tab lists a different set of messages.
        tap(list, "企业");
        tap(list, "感谢您的支持，我们会尽快为您处理。");
        // peek leaves the intent for edit to consume; this copy opens a second edit screen on the
        // same message after it is deleted.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        edit(list, null, "删除");
        MessageQuickEditActivity stale = Robolectric.buildActivity(MessageQuickEditActivity.class, intent).setup().get();
        withText(stale.getWindow().getDecorView(), "保存").performClick();
        // Saving a message that was already deleted is refused with a toast, which arrives
        // asynchronously.
        waitFor(() -> "快捷消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) stale.findViewById(R.id.et_msg)).setText(" ");
        // A single space counts as empty: the refusal toast is shown synchronously, with no wait,
        // and the screen stays open.
        withText(stale.getWindow().getDecorView(), "保存").performClick();
        assertEquals("请输入快捷消息", ShadowToast.getTextOfLatestToast());
        assertFalse(stale.isFinishing());
    }
}
