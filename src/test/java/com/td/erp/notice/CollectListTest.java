/*
 * Covers the collection list screen from its two entry points: IMPlugin's turnToCollection action
 * started from the Cordova host, and the chat input bar's collection button. The first test
 * deletes the known text item through its row's delete button, and the second taps the text to
 * send it into the open chat, which finishes the list.
 */
package com.td.erp.notice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.plugin.CordovaTest;
import com.td.erp.ui.activity.CollectListActivity;
import com.td.erp.ui.activity.ConversationActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectListTest extends CordovaTest {
    /**
     * Rows are found by this text, not by adapter position.
     */
    private static final String TEXT = "下周一上午十点评审需求文档";

    @Test
    public void deleteFromTheWebAppsCollectionList() throws Exception {
        exec(load("IMPlugin"), "turnToCollection", "[]");
        CollectListActivity screen = Robolectric.buildActivity(CollectListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_View);
        waitFor(() -> withText(list, TEXT) != null);
        // findContainingItemView maps the matched text view back to its row, so the delete button
        // clicked is the one on that row.
        list.findContainingItemView(withText(list, TEXT)).findViewById(R.id.collect_delect).performClick();
        // Deletion is asynchronous, so the test waits on the adapter's count before checking the
        // toast.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(withText(list, TEXT));
    }

    @Test
    public void chatInputBarOpensPickModeAndTheTappedTextIsSent() throws Exception {
        Activity chat = ConversationActivityTest.chat("group", "t1");
        withText(chat.getWindow().getDecorView(), "收藏").performClick();
        CollectListActivity screen = (CollectListActivity) ConversationActivityTest.follow(chat).get();
        RecyclerView list = screen.findViewById(R.id.recycler_View);
        waitFor(() -> withText(list, TEXT) != null);
        // Tapping the text area, not the delete button, selects the item for sending.
        list.findContainingItemView(withText(list, TEXT)).findViewById(R.id.re_text_collect).performClick();
        assertTrue(screen.isFinishing());
        waitFor(() -> texts(chat).contains("张伟: " + TEXT));
    }
}
