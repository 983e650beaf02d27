/*
 * Opens the profile screens with the extras their openers pass. It checks what they show, the
 * screens they start, the calls placed through the Rong call client and what the server holds
 * afterwards. FriendsDetailsActivity takes FriendId, FriendNickName and shopId, and
 * PersonHomeDetailsctivity takes the team as id and the member as userId. members skips the app's
 * API and posts with OkHttp, so the raw JSON, including fields no bean maps, can be searched as
 * text.
 */
package com.td.erp.contacts;

import android.content.Intent;
import android.view.View;

import com.td.erp.AppTest;
import com.td.erp.BaseApp;
import com.td.erp.R;
import com.td.erp.http.HttpUtils;
import com.td.erp.ui.activity.ChangeGroupActivity;
import com.td.erp.ui.activity.FriendsDetailsActivity;
import com.td.erp.ui.activity.PersonHomeDetailsctivity;
import com.td.erp.ui.activity.PriceDisplayActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.td.erp.contacts.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile as a friend (FriendsDetailsActivity) and as a team member (PersonHomeDetailsctivity). */
public class FriendProfileTest extends AppTest {
    /** Opened as a contact book row opens it. */
    static FriendsDetailsActivity profileOf(String id, String name) {
        // shopId is always empty here. FriendNickName is the name the screen shows on top, which
        // can differ from its nickname row ("娜娜" against "昵称:李娜").
        return open(FriendsDetailsActivity.class, new Intent().putExtra("FriendId", id)
                .putExtra("FriendNickName", name).putExtra("shopId", ""));
    }

    @Test
    public void friendProfileSendsMessageAndShowsPrice() {
        FriendsDetailsActivity profile = profileOf("2", "娜娜");
        see(root(profile), "娜娜");
        assertTrue(texts(profile).containsAll(Arrays.asList("昵称:李娜", "邮箱：lina@tiandi.example",
                "企业/组织", "天地科技有限公司", "前端组", "前端开发", "同事")));
        tap(root(profile), "发送消息");
        // The chat intent starts asynchronously. The test polls with peek, which leaves the intent
        // queued for chat to consume.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals("private 2 娜娜", chat(profile));
        // next asserts the price screen's class and opens it with the same intent, so the quote it
        // shows comes from that intent's extras.
        tap(root(profile), "价格展示");
        PriceDisplayActivity price = next(profile, PriceDisplayActivity.class);
        assertTrue(texts(price).containsAll(Arrays.asList("价格显示", "标准报价：定制开发 800 元/人天")));
    }

    /** A stranger outside the company: chatting is refused, a friend application is sent. */
    @Test
    public void strangerCannotChatButGetsApplication() {
        FriendsDetailsActivity profile = profileOf("6", "赵磊");
        see(root(profile), "昵称:赵磊");
        tap(root(profile), "发送消息");
        toast("您不能与该用户进行聊天");
        // The null check comes after the toast, so the refusal has already been handled when it
        // proves that no chat was started.
        assertNull(shadowOf(profile).getNextStartedActivity());
        tap(root(profile), "添加好友");
        toast("好友申请发送成功");
    }

    /** With the network down no profile loads: its buttons and rows do nothing. */
    @Test
    public void profileRowsDoNothingUntilTheProfileLoads() {
        // serverDown makes requests fail, so neither profile ever gets its data and every click
        // below lands on an unloaded screen.
        serverDown();
        FriendsDetailsActivity profile = profileOf("2", "娜娜");
        // The send message button, the price row and the group row are each clicked, and none of
        // them may start an activity.
        for (int id : new int[]{R.id.bt_send_msg, R.id.tv_show, R.id.rlv_group}) {
            profile.findViewById(id).performClick();
        }
        PersonHomeDetailsctivity member = open(PersonHomeDetailsctivity.class,
                new Intent().putExtra("id", "t1").putExtra("userId", "3"));
        member.findViewById(R.id.tv_show).performClick();
        member.findViewById(R.id.rlv_group).performClick();
        // Both screens are checked only after all the clicks, so a start caused by any of them is
        // caught.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertNull(shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void friendVideoCallAfterVoiceCheck() {
        FriendsDetailsActivity profile = profileOf("2", "娜娜");
        // The row tapped is labelled for voice, yet the session it opens with friend 2 must have
        // media type VIDEO.
        tap(root(profile), "语音通话");
        assertEquals("2", RongCallClient.getInstance().getCallSession().getTargetId());
        assertEquals(RongCallCommon.CallMediaType.VIDEO, RongCallClient.getInstance().getCallSession().getMediaType());
    }

    @Test
    public void changeGroupMovesFriend() {
        FriendsDetailsActivity profile = profileOf("2", "娜娜");
        see(root(profile), "同事");
        tap(root(profile), "分组");
        ChangeGroupActivity change = next(profile, ChangeGroupActivity.class);
        tap(root(change), "我的好友");
        // ChangeGroupActivity finishes once the move is done. Only then is the profile read again
        // from the server and its group name compared.
        waitFor(change::isFinishing);
        assertEquals("我的好友", profile("2").getGroup_name());
    }

    /** Opened as a team's member row opens it: team t1 is the user's, 王强 a member. */
    @Test
    public void teamMemberProfileOpensChatPriceAndGroup() {
        PersonHomeDetailsctivity member = open(PersonHomeDetailsctivity.class,
                new Intent().putExtra("id", "t1").putExtra("userId", "3"));
        // Team t1 and user 3 are the same extras the group screens put on a member page.
        see(root(member), "王强");
        assertTrue(texts(member).containsAll(Arrays.asList("企业/组织", "总经办", "同事", "移出群聊")));
        see(root(member), "语音通话");
        tap(root(member), "发送消息");
        waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        assertEquals("private 3 王强", chat(member));
        tap(root(member), "价格展示");
        // The price and group rows are not opened here. Their intents carry the quote as des and
        // the friendship id f3 as friendShipId.
        assertEquals("标准报价：定制开发 800 元/人天", shadowOf(member).getNextStartedActivity().getStringExtra("des"));
        tap(root(member), "分组");
        assertEquals("f3", shadowOf(member).getNextStartedActivity().getStringExtra("friendShipId"));
    }

    /** The team's plain members as the server lists them, with their mute flag (no app bean reads it). */
    static String members(String team) throws IOException {
        // The base URL comes from the app's shared preferences under baseUrl. The userId header
        // sends the request as user 1, the user that Ui reads the server for.
        Request request = new Request.Builder().url(BaseApp.sharedPreferences.getString("baseUrl", "")
                + "app/im/imTeamUser/getMemberList").header("userId", "1")
                .post(new FormBody.Builder().add("imTeamId", team).build()).build();
        // execute blocks until the answer arrives, so waitFor can poll this method directly. Each
        // call builds a new client.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void teamOwnerMutesAndRemovesMember() {
        PersonHomeDetailsctivity member = open(PersonHomeDetailsctivity.class,
                new Intent().putExtra("id", "t1").putExtra("userId", "3"));
        see(root(member), "移出群聊");
        // The mute switch is clicked directly by id, and the test waits until the server's member
        // list shows forbid 1.
        member.findViewById(R.id.st_forbid).performClick();
        waitFor(() -> members("t1").contains("\"forbid\":1"));
        tap(root(member), "移出群聊");
        toast("移除成功");
        assertTrue(member.isFinishing());
        // Removing the member toasts and finishes the screen. Afterwards the API's member list for
        // t1 holds no data entries.
        assertTrue(HttpUtils.getInstance().api.getMemberList("t1", 0).toBlocking().first().getData().isEmpty());
    }
}
