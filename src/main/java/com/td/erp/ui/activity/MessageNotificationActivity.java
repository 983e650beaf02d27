/*
 * Shows the new-message notification settings screen: it binds the header and four switches, sets
 * the title, hides the right header item and closes on the back text.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.td.erp.R;
import com.td.erp.ui.BaseActivity;

public class MessageNotificationActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.st_new_msg)
    Switch stNewMsg;
    @BindView(R.id.st_msg_detail)
    Switch stMsgDetail;
    @BindView(R.id.st_msg_voice)
    Switch stMsgVoice;
    @BindView(R.id.st_vib)
    Switch stVib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification);
        // Must follow setContentView, since the bindings look the views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("新消息通知");
        tvRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
