/*
 * Drives the combined search that opens from the chat home's search box, and the per-type and
 * chat-record searches it links to. openSearch builds the home, taps the box and builds
 * SearchInfoActivity from the intent the home started. search types the words, polls until a row
 * shows the wanted text and taps that row. next waits for a started activity and returns its data
 * URI, which the tests compare with conversation URIs. receive stores text messages before a
 * screen opens, so the record search has something to find.
 */
package com.td.erp.search;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.ChatRecordActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.SearchInfoActivity;
import com.td.erp.ui.activity.SearchTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {
    /** The chat home's search box opens the combined search. */
    private SearchInfoActivity openSearch() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(R.id.home_et_search).performClick();
        // Building the search screen from the home's started intent, rather than launching it
        // directly, also checks that the box's click starts it.
        return Robolectric.buildActivity(SearchInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Types the words, waits for a row showing text and taps it. */
    private static void search(Activity screen, String words, int listId, String text) {
        ((EditText) screen.findViewById(R.id.tv_search)).setText(words);
        RecyclerView list = screen.findViewById(listId);
        // Results appear asynchronously, so this polls until a view with the text exists.
        waitFor(() -> withText(list, text) != null);
        // findContainingItemView climbs from the text view to its list item, so the click lands on
        // the whole row rather than the inner label.
        list.findContainingItemView(withText(list, text)).performClick();
    }

    private static String next(Activity screen) {
        // peek leaves the intent queued for the next line. getNextStartedActivity then removes it,
        // so a later call sees only newer starts.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void searchBoxFindsAFriendAndOpensTheChat() {
        SearchInfoActivity screen = openSearch();
        search(screen, "娜", R.id.recycle_search, "联系人");
        // Tapping the contacts header row starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        search(screen, "娜", R.id.recycle_search, "娜娜");
        // Matches are grouped under headers, and the keyword finds entries under both the contacts
        // and the enterprise-member headers.
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("联系人", "娜娜", "企业成员", "李娜")));
        // The title parameter in the expected URI is the friend's display name, percent-encoded as
        // UTF-8.
        assertEquals("rong://com.td.erp/conversation/private?targetId=2&title=%E5%A8%9C%E5%A8%9C", next(screen));
    }

    @Test
    public void rowsOpenTheGroupOrCopyTheMemoAndAnEmptyBoxShowsTheButtons() {
        SearchInfoActivity screen = openSearch();
        search(screen, "研发", R.id.recycle_search, "研发讨论组");
        assertTrue(next(screen).startsWith("rong://com.td.erp/conversation/group?targetId=t1"));
        // A memo row does not navigate. It copies its full text to the clipboard and shows the
        // 复制成功 toast.
        search(screen, "评审", R.id.recycle_search, "下周一上午十点评审需求文档");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("下周一上午十点评审需求文档", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The header with the category buttons stays hidden while results show. It returns only
        // after the box is cleared, which the test polls for.
        assertFalse(screen.findViewById(R.id.search_header).isShown());
        ((EditText) screen.findViewById(R.id.tv_search)).setText("");
        waitFor(() -> screen.findViewById(R.id.search_header).isShown());
    }

    @Test
    public void categoryButtonSearchesOneTypeAndOpensTheChat() {
        SearchInfoActivity info = openSearch();
        withText(info.getWindow().getDecorView(), "企业").performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        // The 企业 category button passes type 5. The single-type screen is then built from that
        // same intent.
        assertEquals(5, intent.getIntExtra("type", 0));
        SearchTypeActivity screen = Robolectric.buildActivity(SearchTypeActivity.class, intent).setup().get();
        search(screen, "liu", R.id.rssttRwSearch, "刘洋");
        // The friend found by the combined search is absent here, which shows this screen lists
        // only the one type.
        assertFalse(texts(screen).contains("娜娜"));
        assertTrue(next(screen).startsWith("rong://com.td.erp/conversation/private?targetId=4"));
    }

    @Test
    public void chatRecordsSearchEveryConversation() {
        // Two private chats and one group get messages, and only the two containing 例会 should be
        // listed. That checks both conversation types are searched and non-matches are left out.
        receive(Conversation.ConversationType.PRIVATE, "2", "周五例会改到十点");
        receive(Conversation.ConversationType.GROUP, "t1", "例会材料已上传");
        receive(Conversation.ConversationType.PRIVATE, "3", "报价单已发");
        SearchInfoActivity info = openSearch();
        withText(info.getWindow().getDecorView(), "聊天记录").performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        // Checks that the button targets ChatRecordActivity by component before building that
        // screen from the intent.
        assertEquals(ChatRecordActivity.class.getName(), intent.getComponent().getClassName());
        ChatRecordActivity screen = Robolectric.buildActivity(ChatRecordActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("例会");
        withText(screen.getWindow().getDecorView(), "搜索").performClick();
        waitFor(() -> texts(screen).contains("例会材料已上传"));
        // Only the group result is waited for. These two checks rely on all results appearing
        // together.
        assertTrue(texts(screen).contains("周五例会改到十点"));
        assertFalse(texts(screen).contains("报价单已发"));
    }

    private static void receive(Conversation.ConversationType type, String target, String text) {
        Message message = Message.obtain(target, type, TextMessage.obtain(text));
        // Sets the sender to user 2, so the message is stored as coming from the partner. No
        // callbacks are passed; the outcome is read from the search screens.
        message.setSenderUserId("2");
        RongIM.getInstance().sendMessage(message, null, null, null);
    }
}
