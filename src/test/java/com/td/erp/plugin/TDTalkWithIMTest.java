/*
 * Checks TDTalkWithIM's talkForReminder action, whose single JSON object argument carries type,
 * name and id. For a reachable user it ends by starting a chat whose URI names the id and title.
 * For a user the caller may not chat with, or one who does not exist, it only shows a toast.
 * Without an id, execute throws JSONException.
 */
package com.td.erp.plugin;

import android.net.Uri;

import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class TDTalkWithIMTest extends CordovaTest {
    @Test
    public void talkForReminderAddsTheColleagueAndOpensTheChat() throws Exception {
        // Type 2 adds the user as a colleague before the chat opens.
        exec(load("TDTalkWithIM"), "talkForReminder", "[{type:'2',name:'刘洋',id:'4'}]");
        // The chat starts only after the server's answers, so the intent is peeked until present.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Uri chat = shadowOf(host).getNextStartedActivity().getData();
        assertEquals("4", chat.getQueryParameter("targetId"));
        assertEquals("刘洋", chat.getQueryParameter("title"));
    }

    @Test
    public void talkForReminderOtherTypeRefusalsAndMissingKey() throws Exception {
        CordovaPlugin talk = load("TDTalkWithIM");
        // type "1" adds the user as a customer, then opens the chat the same way
        exec(talk, "talkForReminder", "[{type:'1',name:'刘洋',id:'4'}]");
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("4", shadowOf(host).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // 赵磊 is neither a friend nor a colleague
        exec(talk, "talkForReminder", "[{type:'1',name:'赵磊',id:'6'}]");
        waitFor(() -> "您不能和当前用户聊天".equals(ShadowToast.getTextOfLatestToast()));
        exec(talk, "talkForReminder", "[{type:'1',name:'某人',id:'99'}]");
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
        try {
            // The object lacks id, so execute throws instead of returning false.
            exec(talk, "talkForReminder", "[{type:'1',name:'刘洋'}]");
            fail("a missing id must throw");
        } catch (JSONException expected) {
        }
    }
}
