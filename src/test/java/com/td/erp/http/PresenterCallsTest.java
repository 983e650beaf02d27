package com.td.erp.http;

import com.td.erp.AppTest;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.FriendListBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.presenter.MainHomePresenter;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MainHomePresenter's calls reach the ERP stand-in and come back to the view as parsed beans. */
public class PresenterCallsTest extends AppTest {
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
        return type.cast(answers.remove(0));
    }

    /** Group names, each followed by the names of its friends. */
    private List<String> friendList() {
        presenter.getFriendList();
        FriendListBean list = answer(FriendListBean.class);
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

    @Test
    public void friendListIsTheCallersGroups() {
        assertEquals(Arrays.asList("我的好友", "陈静", "同事", "娜娜", "王强"), friendList());
    }

    @Test
    public void addedGroupIsListedAndDuplicateRefused() {
        presenter.addGroup("客户");
        assertEquals(200, answer(BaseBean.class).getCode());
        assertTrue(friendList().contains("客户"));
        presenter.addGroup("客户");
        BaseBean again = answer(BaseBean.class);
        assertEquals(400, again.getCode());
        assertEquals("分组已存在", again.getMsg());
    }

    @Test
    public void isAbleChatAnswersFriendStrangerAndUnknown() {
        assertEquals(1, ableChat("2").getData());
        assertEquals(0, ableChat("6").getData());
        assertEquals("用户不存在", ableChat("99").getMsg());
    }

    private IsAbleChatBean ableChat(String friendId) {
        presenter.getIsAbleChat(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"firendId\":\"" + friendId + "\"}"));
        return answer(IsAbleChatBean.class);
    }
}
