package com.td.erp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.AddSwiftMsgBean;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.UpdataSwiftMsgBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

/**
 * Adds or edits one quick message. Opened with "messageType" to add one of that type, or with
 * "id" (the type), "messageId" and "msg" to edit or delete an existing one. Closes once the
 * server answers 200, and MessageQuickActivity reloads its list on resume.
 */
public class MessageQuickEditActivity extends BaseActivity implements BaseView, View.OnClickListener {
    private EditText etMsg;
    private MainHomePresenter mainHomePresenter;
    /**
     * Type of a new message ("1" self, "0" company); unused when editing.
     */
    private String messageType;
    /**
     * Id of the message being edited; null when adding.
     */
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_quick_edit);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        messageType = getIntent().getStringExtra("messageType");
        messageId = getIntent().getStringExtra("messageId");

        etMsg = findViewById(R.id.et_msg);
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        View btDelete = findViewById(R.id.bt_delete);
        btDelete.setOnClickListener(this);
        if (messageId == null) {
            tvTitle.setText("添加快捷消息");
        } else {
            tvTitle.setText("编辑快捷消息");
            etMsg.setText(getIntent().getStringExtra("msg"));
            btDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_save:
                String text = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    RxToast.showToast("请输入快捷消息");
                    return;
                }
                if (messageId == null) {
                    mainHomePresenter.getAddSwiftMsgBean(text, messageType);
                } else {
                    // The presenter hands its first argument to the request's "id" field and its
                    // second to "msg", so the id goes first here.
                    mainHomePresenter.getUpdataSwifeMsg(messageId, text);
                }
                break;
            case R.id.bt_delete:
                mainHomePresenter.delectedSwiftMessage(messageId);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof AddSwiftMsgBean) {
            done(((AddSwiftMsgBean) o).getCode(), ((AddSwiftMsgBean) o).getMsg());
        }
        if (o instanceof UpdataSwiftMsgBean) {
            done(((UpdataSwiftMsgBean) o).getCode(), ((UpdataSwiftMsgBean) o).getMsg());
        }
        if (o instanceof BaseBean) {
            done(((BaseBean) o).getCode(), ((BaseBean) o).getMsg());
        }
    }

    private void done(int code, String msg) {
        if (code == 200) {
            finish();
        } else {
            RxToast.showToast(msg);
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
