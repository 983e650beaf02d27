/*
 * Tests the chat home header. The person button, the search box and the "+" popup items each start
 * their screens. 创建群聊 depends on the user's permissions from the server: with an empty permission
 * list it goes straight to PhoneMeetAddActivity with type 0. With the default data it offers a
 * dialog whose 个人群聊 choice starts the same screen with type 1.
 */
package com.td.erp.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.td.erp.R;
import com.td.erp.ui.HomeCase;
import com.td.erp.ui.activity.CompanyFriendAddActivity;
import com.td.erp.ui.activity.ContactBookActivity;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.ui.activity.PhoneMeetAddActivity;
import com.td.erp.ui.activity.SearchInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChatHomeFragmentTest extends HomeCase {
    @Test
    public void personButtonSearchBoxAndAddFriendOpenTheirScreens() {
        MainHomeActivity home = launch();
        home.findViewById(R.id.ib_person).performClick();
        // started takes each intent off the queue, so the next check reads only the following
        // click's screen.
        assertEquals(ContactBookActivity.class.getName(), started(home));
        home.findViewById(R.id.home_et_search).performClick();
        assertEquals(SearchInfoActivity.class.getName(), started(home));
        plusMenu(home, "添加好友").performClick();
        assertEquals(CompanyFriendAddActivity.class.getName(), started(home));
    }

    @Test
    public void createGroupWithoutAiciOpensEnterpriseGroupAdd() throws Exception {
        // Empties the first user's permissions in the served data before launch.
        serve(data -> data.getAsJsonArray("users").get(0).getAsJsonObject().add("permissions", new JsonArray()));
        MainHomeActivity home = launch();
        plusMenu(home, "创建群聊").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneMeetAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        // Without the permission, no choice dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void createGroupWithAiciAsksPersonalOrEnterprise() {
        MainHomeActivity home = launch();
        View createGroup = plusMenu(home, "创建群聊");
        // Taps again until the permission answer has arrived and the choice is offered.
        waitFor(() -> {
            createGroup.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // Early taps may already have started a screen, so the queue is cleared before the choice
        // is made.
        shadowOf(home).clearNextStartedActivities();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "个人群聊").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneMeetAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
    }

    /** The item of the "+" popup with the text. */
    private static View plusMenu(MainHomeActivity home, String text) {
        home.findViewById(R.id.ib_add).performClick();
        // Opens the popup anew on each call and searches only its content view.
        return withText(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView(), text);
    }
}
