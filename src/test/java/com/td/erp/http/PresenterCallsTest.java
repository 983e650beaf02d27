/*
 * Exercises MainHomePresenter's ERP calls and captures everything the presenter hands back to its
 * view. The BaseView set in attachView appends each onSuccess bean or onFail message to answers.
 * answer waits until one exists, then pops the oldest and casts it to the expected type, so each
 * presenter call must be followed by exactly one answer call, in order. friendList flattens the
 * grouped friend list into each group name followed by its members' nicknames, which the tests
 * compare and search.
 */
package com.td.erp.http;

import com.td.erp.AppTest;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.FriendListBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.presenter.MainHomePresenter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MainHomePresenter's calls reach the ERP stand-in and come back to the view as parsed beans. */
public class PresenterCallsTest extends AppTest {
    /**
     * FIFO shared by the view callbacks and answer; an unread leftover from one call would be
     * taken as the next call's result.
     */
    private final List<Object> answers = new ArrayList<>();
    private MainHomePresenter presenter;

    /** After AppTest has set the base URL, which HttpUtils reads once. */
    @Before
    public void attachView() {
        presenter = new MainHomePresenter();
        presenter.setView(new BaseView() {
            @Override
            public void onSuccess(Object o) {
                answers.add(o);
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        });
    }

    private <T> T answer(Class<T> type) {
        waitFor(() -> !answers.isEmpty());
        // type.cast throws ClassCastException when the presenter reported a failure string where a
        // bean was expected, or the reverse.
        return type.cast(answers.remove(0));
    }

    /** Group names, each followed by the names of its friends. */
    private List<String> friendList() {
        presenter.getFriendList();
        FriendListBean list = answer(FriendListBean.class);
        // The code is checked before data is read, so a refused call fails here rather than on a
        // null list.
        assertEquals(200, list.getCode());
        List<String> shown = new ArrayList<>();
        for (FriendListBean.DataBean group : list.getData()) {
            shown.add(group.getGroupName());
            for (FriendListBean.FriendListChildBean friend : group.getData()) {
                shown.add(friend.getFriendNickName());
            }
        }
        return shown;
    }

    /** A build that isn't debuggable, as a release, logs neither the token nor the bodies. */
    @Test
    public void friendListIsTheCallersGroups() {
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger rootLogger = Logger.getLogger("");
        // Attached to the root logger so that records from every logger that propagates upward are
        // captured; the finally block detaches it so later tests don't keep collecting.
        rootLogger.addHandler(handler);
        try {
            assertEquals(Arrays.asList("我的好友", "陈静", "同事", "娜娜", "王强"), friendList());
        } finally {
            rootLogger.removeHandler(handler);
        }
        // Neither the user token t1 nor a nickname from the response body may appear in any logged
        // message; the joined log is used as the assertion message so a failure shows what was
        // logged.
        assertFalse(logged.toString(), logged.toString().contains("t1") || logged.toString().contains("陈静"));
    }

    /** The server refuses an order and a business card (no such path here): the view hears of it. */
    @Test
    public void failedOrderAndCardReachTheView() {
        // Both calls fail with HTTP 404, which reaches onFail as a message containing the status
        // code.
        presenter.submitOrder(new JSONObject());
        assertTrue(answer(String.class).contains("404"));
        presenter.getAddBusinessCard("张伟", "13800000001", "天地科技", "经理", "a@b.example", "", "");
        assertTrue(answer(String.class).contains("404"));
    }

    @Test
    public void addedGroupIsListedAndDuplicateRefused() {
        presenter.addGroup("客户");
        assertEquals(200, answer(BaseBean.class).getCode());
        assertTrue(friendList().contains("客户"));
        presenter.addGroup("客户");
        // The duplicate is refused through onSuccess as a BaseBean coded 400 with a message, not
        // through onFail, since answer casts to BaseBean.
        BaseBean again = answer(BaseBean.class);
        assertEquals(400, again.getCode());
        assertEquals("分组已存在", again.getMsg());
    }

    @Test
    public void isAbleChatAnswersFriendStrangerAndUnknown() {
        // data is 1 for a friend and 0 for a stranger, and an unknown id comes back with only a
        // message.
        assertEquals(1, ableChat("2").getData());
        assertEquals(0, ableChat("6").getData());
        assertEquals("用户不存在", ableChat("99").getMsg());
    }

    private IsAbleChatBean ableChat(String friendId) {
        // The key is spelled firendId exactly as written, and the id is concatenated into the JSON
        // text unescaped, so the ids here are plain digits.
        presenter.getIsAbleChat(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"firendId\":\"" + friendId + "\"}"));
        return answer(IsAbleChatBean.class);
    }
}
