package com.td.erp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.ChangeGroupNameBean;
import com.td.erp.bean.UpdataHerdNikeBean;
import com.td.erp.bean.UpdateFriendNickName;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

/**
 * One text field and a save action, for three kinds of name chosen by the "type" extra: 3 the
 * friend's remark ("id" is the friendship id), 1 the team's name and 2 the user's nickname in the
 * team ("id" is the team). The field starts with the "remark" extra when there is one.
 */
public class RemarkSettingActivity extends BaseActivity implements BaseView {
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;
    private EditText etRemark;
    private String id;
    private int type;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_setting);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 3);
        initView();
    }

    private void initView() {
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        etRemark = findViewById(R.id.et_remark);
        if (type == 1) {
            tvTitle.setText("修改群名称");
        } else if (type == 2) {
            tvTitle.setText("我在本群的昵称");
        } else {
            tvTitle.setText("备注");
        }
        tvRight.setText("保存");
        String remark = getIntent().getStringExtra("remark");
        if (remark != null) {
            etRemark.setText(remark);
            etRemark.setSelection(remark.length());
        }
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String text = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            RxToast.showToast("请输入内容");
            return;
        }
        if (type == 1) {
            mainHomePresenter.changeTeamName(id, text);
        } else if (type == 2) {
            mainHomePresenter.getUpDataHerdNickName(id, text);
        } else {
            mainHomePresenter.updateFriendNickName(id, text);
        }
    }

    /**
     * Each type answers with its own bean; a 200 code from any of them closes the screen.
     */
    @Override
    public void onSuccess(Object o) {
        int code = 0;
        if (o instanceof UpdateFriendNickName) {
            code = ((UpdateFriendNickName) o).getCode();
        } else if (o instanceof ChangeGroupNameBean) {
            code = ((ChangeGroupNameBean) o).getCode();
        } else if (o instanceof UpdataHerdNikeBean) {
            code = ((UpdataHerdNikeBean) o).getCode();
        }
        if (code == 200) {
            RxToast.showToast("修改成功");
            finish();
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
