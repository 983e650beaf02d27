/*
 * Builds its own title bar instead of calling initTitleBar, and one click handler serves both the
 * back view and the search view. A search takes the field's trimmed text, rejects it when blank,
 * and hands it to RongIMClient. The matches go into a fresh ChatHistoryAdapter each time.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.adapter.ChatHistoryAdapter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Searches the text messages of all conversations kept in the IM store for a keyword and lists
 * the matches, latest first.
 */
public class ChatRecordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    private RecyclerView rlvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record);
        ((TextView) findViewById(R.id.tv_title)).setText("聊天记录");
        // Both views share onClick, which tells them apart by view id.
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mCtx));
    }

    @Override
    public void onClick(View view) {
        // Back is checked first; every other id, here only tv_search, falls through to the search.
        if (view.getId() == R.id.tv_back) {
            finish();
            return;
        }
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            RxToast.showToast("请输入关键字");
            return;
        }
        // No conversation type means every conversation; count 0 and time 0 take all matches.
        RongIMClient.getInstance().searchMessages(null, null, keyword, 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages.isEmpty()) {
                    RxToast.showToast("没有找到相关聊天记录");
                }
                // The adapter is set even for an empty list, so results from an earlier search
                // disappear.
                rlvList.setAdapter(new ChatHistoryAdapter(mCtx, R.layout.item_chat_history, messages));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
