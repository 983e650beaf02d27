/*
 * Drives the friend picker under Robolectric in two modes: launched with a type extra to create a
 * team, and launched from the group details add button to add members to an existing team. Each
 * test builds the screen through picker, which waits until a given row text has rendered. It then
 * taps rows by their text and the finish button, and checks the started intent, the toasts and the
 * member count that GroupChatDetailsTest's open helper waits for.
 */
package com.td.erp.groups;

import android.content.Intent;
import android.view.View;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.GroupChatDetailsActivity;
import com.td.erp.ui.activity.PhoneMeetAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.td.erp.groups.GroupChatDetailsTest.click;
import static com.td.erp.groups.GroupChatDetailsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PhoneMeetAddActivity: picking friends to create a team, or people to add to one. */
public class PhoneMeetAddTest extends AppTest {
    /**
     * Builds and fully sets up the activity from the intent, then blocks until a view showing
     * shownName exists, so callers can look up rows without racing the list's asynchronous load.
     */
    private static PhoneMeetAddActivity picker(Intent intent, String shownName) {
        PhoneMeetAddActivity screen = Robolectric.buildActivity(PhoneMeetAddActivity.class, intent).setup().get();
        waitFor(() -> withText(screen.getWindow().getDecorView(), shownName) != null);
        return screen;
    }

    /** As the chat home's "create group" opens it. */
    private static PhoneMeetAddActivity create(int type, String shownName) {
        // Only the type extra is set; the first test passes 0 and the third passes 1, which limits
        // the offered rows to friends.
        return picker(new Intent(RuntimeEnvironment.getApplication(), PhoneMeetAddActivity.class).putExtra("type", type), shownName);
    }

    /** Taps the picker row showing the name. */
    private static void pick(PhoneMeetAddActivity screen, String name) {
        ((View) withText(screen.getWindow().getDecorView(), name).getParent()).performClick();
    }

    @Test
    public void createsTeamOfPickedFriendsAndOpensItsGroupChat() {
        // A row's shown text can differ from the name used later in the team title, as the
        // expected title below shows.
        PhoneMeetAddActivity screen = create(0, "娜娜");
        pick(screen, "娜娜");
        pick(screen, "陈静");
        click(screen.findViewById(R.id.tv_finish));
        // Team creation completes asynchronously, so the intent is only peeked while waiting and
        // then consumed with getNextStartedActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // The chat opens through a rong URI: the path selects a group conversation, targetId holds
        // the new team's id, and title joins the creator and the picked members with the
        // enumeration comma.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals("张伟、李娜、陈静", chat.getData().getQueryParameter("title"));
        // Opening the new team's details proves it exists with three members, the creator plus the
        // two picked rows.
        open(chat.getData().getQueryParameter("targetId"), "3人");
    }

    @Test
    public void detailsAddButtonAddsPickedPeopleNotYetInTheTeam() {
        // Team t1 starts with three members; its add button launches the picker in add mode, built
        // here from the intent the details screen started.
        GroupChatDetailsActivity details = open("t1", "3人");
        click(details.findViewById(R.id.add_friends));
        PhoneMeetAddActivity screen = picker(shadowOf(details).getNextStartedActivity(), "刘洋");
        assertTrue(texts(screen).contains("添加群成员"));
        // members of t1 (李娜, 王强) are not offered
        assertNull(withText(screen.getWindow().getDecorView(), "娜娜"));
        pick(screen, "刘洋");
        click(screen.findViewById(R.id.tv_finish));
        // In add mode finish closes the picker instead of opening a chat, and reopening t1 then
        // waits for four members.
        waitFor(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        open("t1", "4人");
    }

    @Test
    public void finishWithoutPickAsksForFriendsAndPersonalTeamsOfferFriendsOnly() {
        PhoneMeetAddActivity screen = create(1, "娜娜");
        // a personal team (type 1) is made from friends only, not from colleagues such as 刘洋
        assertNull(withText(screen.getWindow().getDecorView(), "刘洋"));
        pick(screen, "娜娜");
        // A second tap on the same row deselects it, so nothing is selected when finish is tapped.
        pick(screen, "娜娜");
        click(screen.findViewById(R.id.tv_finish));
        assertEquals("请选择加入的好友", ShadowToast.getTextOfLatestToast());
        // With no selection, finish only shows a toast; the screen stays open and starts nothing.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // with the network down the team isn't made: the user is told and may finish again
        pick(screen, "娜娜");
        serverDown();
        click(screen.findViewById(R.id.tv_finish));
        // The failure toast arrives asynchronously, so the latest toast is polled.
        waitFor(() -> "网络超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.tv_finish).isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
