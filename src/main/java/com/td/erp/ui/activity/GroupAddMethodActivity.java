/*
 * Lets the user choose how people join a team. Two checkboxes act as a pair of mutually exclusive
 * options, preselected from the "enterWay" extra. The confirm text in the title bar sends the
 * choice and the team's "id" through MainHomePresenter.makeTeamEnterWay, and a 200 reply shows a
 * success toast and closes the screen.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.MakeTeamEnterBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupAddMethodActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cb_add_all)
    CheckBox cbAddAll;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * The team id from the "id" extra, sent back unchanged with the chosen join mode.
     */
    String id;
    MainHomePresenter mainHomePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_method);
        ButterKnife.bind(this);
        mainHomePresenter=new MainHomePresenter();
        mainHomePresenter.setView(this);
        id = getIntent().getStringExtra("id");
        // A value of 0, which is also the default when the extra is absent, checks cbAddAll; any
        // other value checks cbCheck.
        if (getIntent().getIntExtra("enterWay",0) == 0) {
            cbAddAll.setChecked(true);
            cbCheck.setChecked(false);

        }else{
            cbCheck.setChecked(true);

            cbAddAll.setChecked(false);
        }
        // Runs after ButterKnife.bind because it writes to the bound title views.
        initView();
    }

    private void initView() {
        tvTitle.setText("加群方式");
        tvRight.setText("确定");
    }

    @OnClick({R.id.tv_back, R.id.tv_right, R.id.re_need_check, R.id.re_all_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // cbAddAll checked gives "0", anything else gives "1", sent as a string. For
                // example, tapping re_need_check and then confirming sends enterWay "1".
                String isAll;
                if (cbAddAll.isChecked()) {
                    isAll = "0";
                } else {
                    isAll = "1";

                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", id);
                    jsonObject.put("enterWay", isAll);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mainHomePresenter.makeTeamEnterWay(requestBody);
                break;
            // Each row sets both boxes, which keeps exactly one of them checked.
            case R.id.re_need_check:
                cbAddAll.setChecked(false);
                cbCheck.setChecked(true);
                break;
            case R.id.re_all_in:
                cbCheck.setChecked(false);
                cbAddAll.setChecked(true);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof MakeTeamEnterBean) {
            MakeTeamEnterBean makeTeamEnterBean = ((MakeTeamEnterBean) data);
            if (makeTeamEnterBean.getCode() == 200) {
                RxToast.showToast("设置成功");
                finish();
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

}
