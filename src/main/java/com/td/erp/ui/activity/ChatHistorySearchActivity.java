/*
 * Reads the conversation's id, type and title from the launching intent, then waits for the search
 * button. Each tap runs one keyword search against the IM client's message store and replaces the
 * result list. The keyword is the field's trimmed text, so a field holding only spaces counts as
 * empty.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.td.erp.R;
import com.td.erp.adapter.ChatHistoryAdapter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 查找聊天内容: searches the stored messages of one conversation ("id", with "type" 2 private or 3
 * group) for a keyword and lists the hits through ChatHistoryAdapter. The title bar shows the
 * "title" extra.
 */
public class ChatHistorySearchActivity extends BaseActivity {
    /**
     * Most hits shown for one search.
     */
    private static final int SEARCH_COUNT = 100;
    private EditText etSearch;
    private Button btSearch;
    private RecyclerView rlvHistory;
    private String id;
    private Conversation.ConversationType conversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history_search);
        id = getIntent().getStringExtra("id");
        // Only a type of 3 selects a group; 2, a missing extra (which defaults to 2) or any other
        // number all give a private chat.
        conversationType = getIntent().getIntExtra("type", 2) == 3
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        etSearch = findViewById(R.id.et_search);
        btSearch = findViewById(R.id.bt_search);
        rlvHistory = findViewById(R.id.rlv_history);
        initTitleBar(getIntent().getStringExtra("title"));
        rlvHistory.setLayoutManager(new LinearLayoutManager(mCtx));
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
    }

    /**
     * Searches the whole stored history (begin time 0) of this conversation.
     */
    private void search(String keyword) {
        // Blank input stops here with a hint, and no search is sent.
        if (TextUtils.isEmpty(keyword)) {
            RxToast.showToast("请输入搜索内容");
            return;
        }
        // Hits beyond SEARCH_COUNT are not returned, so a keyword that matches 150 messages lists
        // 100 of them.
        RongIMClient.getInstance().searchMessages(conversationType, id, keyword, SEARCH_COUNT, 0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages == null || messages.isEmpty()) {
                            RxToast.showToast("没有找到相关聊天记录");
                        }
                        // The adapter is set even when nothing matched, so an empty result clears
                        // the previous search's hits instead of leaving them on screen.
                        rlvHistory.setAdapter(new ChatHistoryAdapter(mCtx, R.layout.item_chat_history, messages));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On error only the toast shows, and the previous result list stays in
                        // place.
                        RxToast.showToast("搜索失败");
                    }
                });
    }
}
