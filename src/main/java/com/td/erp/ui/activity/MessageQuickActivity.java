/*
 * Lists quick messages in two tabs, self and company, loaded from the server through
 * MainHomePresenter with a type of "1" or "0", and lets the user send one or edit them. The canEid
 * extra picks the mode: "0" means a tap sends the message text into the conversation given by
 * targetID and conversationType via RongIM and closes on success; any other value means a tap
 * opens MessageQuickEditActivity. Both tabs share one list and one adapter: changeType only swaps
 * which RecyclerView shows and which type is requested, and each onSuccess refills the list.
 */
package com.td.erp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.td.erp.R;
import com.td.erp.adapter.MessageQuickAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.GetListByMapBean;
import com.td.erp.model.QuickMessageBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessageQuickActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.line_self)
    View lineSelf;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.line_company)
    View lineCompany;
    @BindView(R.id.rlv_self)
    RecyclerView rlvSelf;
    @BindView(R.id.tv_image)
    ImageView tv_image;
    @BindView(R.id.rlv_company)
    RecyclerView rlvCompany;
    private BaseQuickAdapter selfadapter, companyadapter;
    private ArrayList<QuickMessageBean> selfdatas = new ArrayList<>();
    private ArrayList<QuickMessageBean> companydatas = new ArrayList<>();
    private ArrayList<GetListByMapBean.DataBean> list = new ArrayList<>();
    private MainHomePresenter mainHomePresenter;
    /**
     * Conversation to send into; conversationType must be a Conversation.ConversationType or the
     * cast at send time throws.
     */
    String targetID;
    Serializable conversationType;
    List<String> messageTexts = new ArrayList<>();
    /**
     * listType is the list type sent to the server: "1" for the self tab, "0" for the company tab.
     * canEdit must be non-null or initView throws.
     */
    String listType = "1", canEdit;
    private MessageQuickAdapter messageQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_quick);
        ButterKnife.bind(this);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        targetID = getIntent().getStringExtra("targetID");
        conversationType = getIntent().getSerializableExtra("conversationType");
        canEdit = getIntent().getStringExtra("canEid");
        initView();
        // Opened from the company tab's add button, it shows the company tab.
        if ("0".equals(getIntent().getStringExtra("messageType"))) {
            changeType(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so messages changed in the editor show when the user returns.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainHomePresenter.getListByMapBean(jsonBody);
    }

    private void initView() {
        for (int i = 0; i < 3; i++) {
            selfdatas.add(new QuickMessageBean());
            companydatas.add(new QuickMessageBean());
        }
        tvTitle.setText("快捷消息");
        // In send mode the right header text reads as edit, otherwise as add.
        if (canEdit.equals("0")) {
            tvRight.setText("编辑");
        } else {
            tvRight.setText("添加");
        }
        tv_image.setVisibility(View.GONE);
        ibAdd.setVisibility(View.VISIBLE);
        // Here the adapter goes only to rlvCompany; onSuccess also sets it on rlvSelf once data
        // arrives.
        rlvSelf.setLayoutManager(new LinearLayoutManager(mCtx));
        messageQuickAdapter = new MessageQuickAdapter(MessageQuickActivity.this, list);
        rlvCompany.setLayoutManager(new LinearLayoutManager(mCtx));
        rlvCompany.setAdapter(messageQuickAdapter);
    }


    @OnClick({R.id.tv_back, R.id.ib_add, R.id.tv_self, R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ib_add:
                // In send mode the add button opens a second instance of this screen in edit mode
                // (canEid "1") on the same tab: listType "0" makes the new instance call
                // changeType(1), while "1" leaves it on the default self tab. Otherwise it opens
                // the editor for a new message of the current type.
                if (canEdit.equals("0")) {
                    Intent intent = new Intent(mCtx, MessageQuickActivity.class);
                    intent.putExtra("canEid", "1");
                    intent.putExtra("messageType", listType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mCtx, MessageQuickEditActivity.class);
                    intent.putExtra("messageType", listType);
                    startActivity(intent);
                }

                break;
            case R.id.tv_self:
                changeType(0);
                break;
            case R.id.tv_company:
                changeType(1);
                break;
        }
    }

    /**
     * The argument is the tab, not the list type: 0 selects the self tab and requests type "1",
     * any other value selects the company tab and requests type "0". Each call sends a request and
     * restyles the tabs at once, without waiting for the reply.
     */
    private void changeType(int type) {
        if (type == 0) {
            listType = "1";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mainHomePresenter.getListByMapBean(jsonBody);
            tvSelf.setTextColor(getResources().getColor(R.color.black_3));
            lineSelf.setVisibility(View.VISIBLE);
            rlvSelf.setVisibility(View.VISIBLE);
            tvCompany.setTextColor(getResources().getColor(R.color.text_state_grey));
            lineCompany.setVisibility(View.INVISIBLE);

            rlvCompany.setVisibility(View.GONE);
        } else {
            listType = "0";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            mainHomePresenter.getListByMapBean(jsonBody);
            tvCompany.setTextColor(getResources().getColor(R.color.black_3));
            lineCompany.setVisibility(View.VISIBLE);
            rlvCompany.setVisibility(View.VISIBLE);
            tvSelf.setTextColor(getResources().getColor(R.color.text_state_grey));
            lineSelf.setVisibility(View.INVISIBLE);
            rlvSelf.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof GetListByMapBean) {
            // Clearing before adding makes a reply replace the list instead of extending it.
            list.clear();
            messageQuickAdapter.notifyDataSetChanged();
            GetListByMapBean getListByMapBean = (GetListByMapBean) bean;
            list.addAll(getListByMapBean.getData());
            // Setting the adapter again makes rlvSelf rebuild from the refilled list.
            rlvSelf.setAdapter(messageQuickAdapter);
            // The listener is set anew on each reply, so it reads the data of the latest one.
            messageQuickAdapter.setOnItemClickListener(new MessageQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the reply data, which matches list because list was
                    // filled from that same data in the same order.
                    if (canEdit.equals("0")) {
                        TextMessage txt = TextMessage.obtain(getListByMapBean.getData().get(position).getMsg());
                        Message myMessage = Message.obtain(targetID, (Conversation.ConversationType) conversationType, txt);

                        // The activity closes only after a confirmed send; on failure it stays
                        // open and says so.
                        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onProgress(Message message, int i) {

                            }

                            @Override
                            public void onCanceled(Message message) {

                            }

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(final Message message) {
                                //消息发送成功
                                finish();
                            }

                            @Override
                            public void onError(final Message message, RongIMClient.ErrorCode e) {
                                //消息发送失败
                                RxToast.showToast("发送失败");
                            }
                        });
                    } else {
                        Intent intent = new Intent(mCtx, MessageQuickEditActivity.class);
                        // The editor gets the list type under the key id, plus the server id and
                        // text of the tapped message.
                        intent.putExtra("id", listType);
                        intent.putExtra("messageId", list.get(position).getId());
                        intent.putExtra("msg", list.get(position).getMsg());
                        startActivity(intent);
                    }
                }
            });

            List<GetListByMapBean.DataBean> data = getListByMapBean.getData();
            for (int i = 0; i < data.size(); i++) {
                // messageTexts only grows; each reload appends again without clearing.
                messageTexts.add(data.get(i).getMsg());
            }


        }
    }

    @Override
    public void onFail(String msg) {

    }
}
