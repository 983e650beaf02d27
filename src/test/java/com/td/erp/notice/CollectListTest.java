package com.td.erp.notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.plugin.CordovaTest;
import com.td.erp.ui.activity.CollectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectListTest extends CordovaTest {
    private static final String TEXT = "下周一上午十点评审需求文档";

    @Test
    public void deleteFromTheWebAppsCollectionList() throws Exception {
        exec(load("IMPlugin"), "turnToCollection", "[]");
        CollectListActivity screen = Robolectric.buildActivity(CollectListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_View);
        waitFor(() -> withText(list, TEXT) != null);
        list.findContainingItemView(withText(list, TEXT)).findViewById(R.id.collect_delect).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withText(list, TEXT) == null);
    }

    @Test
    public void pickModeSendsTheTappedTextAndCloses() {
        Intent intent = new Intent().putExtra("canEid", "0").putExtra("targetID", "t1")
                .putExtra("conversationType", Conversation.ConversationType.GROUP);
        CollectListActivity screen = Robolectric.buildActivity(CollectListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_View);
        waitFor(() -> withText(list, TEXT) != null);
        list.findContainingItemView(withText(list, TEXT)).findViewById(R.id.re_text_collect).performClick();
        assertTrue(screen.isFinishing());
        List<Conversation> stored = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                stored.addAll(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        assertEquals("t1", stored.get(0).getTargetId());
        assertEquals(TEXT, ((io.rong.message.TextMessage) stored.get(0).getLatestMessage()).getContent());
    }
}
