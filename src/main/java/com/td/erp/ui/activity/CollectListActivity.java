/*
 * Shows the user's saved favorites in a vertical list. When opened with the "canEid" extra set to
 * "0", tapping a text favorite sends it into the given chat and then closes the page. The list is
 * fetched on every onResume as page 1 with page size 100. Each reply builds a new adapter whose
 * click listeners are bound to that reply's list. Deleting an item asks the presenter to remove
 * it, and a 200 reply reloads page 1.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.td.erp.R;
import com.td.erp.adapter.CollectListAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.DelectCollectBean;
import com.td.erp.bean.GetCollectListBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class CollectListActivity extends BaseActivity implements BaseView {

    @BindView(R.id.back_bt)
    TextView backBT;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    CollectListAdapter collectListAdapter;
    MainHomePresenter mainHomePresenter;
    /**
     * Conversation id that picked favorites are sent to, read from the "targetID" extra.
     */
    String targetID;
    /**
     * Held as Serializable and cast to Conversation.ConversationType when sending, so callers must
     * pass that enum under "conversationType".
     */
    Serializable conversationType;
    /**
     * "0" means pick-and-send mode. The default "1", or any other value, gives the plain list,
     * where taps send nothing.
     */
    String canEdit = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        targetID = getIntent().getStringExtra("targetID");
        conversationType = getIntent().getSerializableExtra("conversationType");
        // 未传入时保留默认值
        String canEditExtra = getIntent().getStringExtra("canEid");
        if (canEditExtra != null) {
            canEdit = canEditExtra;
        }
        //      显示界面
        initView();
    }

    @OnClick(R.id.back_bt)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also comes from here, since onCreate sends no request, and returning from
        // another screen reloads the list.
        getList(1);
    }

    public void getList(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // pageSize goes as the string "100" while page is an int. Only page 1 is requested
            // anywhere in this class, so the list holds whatever that one page returns.
            jsonObject.put("pageSize", "100");// 先请求全部
            jsonObject.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainHomePresenter.getCollectList(jsonObject);
    }

    private void initView() {
        tvTitle.setText("收藏");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetCollectListBean) {
            final GetCollectListBean bean = (GetCollectListBean) object;
            if (bean.getCode() == 200) {
                final List<GetCollectListBean.DataBean> list = bean.getData();
                // The adapter gets "0" only when canEdit is exactly "0"; any other value, such as
                // "2", passes "1". It also gets the screen width in pixels.
                if (canEdit.equals("0")) {
                    collectListAdapter = new CollectListAdapter(list, this, getWindowManager().getDefaultDisplay().getWidth(), "0");
                } else {
                    collectListAdapter = new CollectListAdapter(list, this, getWindowManager().getDefaultDisplay().getWidth(), "1");
                }
                recyclerView.setAdapter(collectListAdapter);

                collectListAdapter.setDelectOnItemClickListener(new CollectListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The favorite at that position in list goes to delectCollcet, and the
                        // reply arrives as a DelectCollectBean.
                        mainHomePresenter.delectCollcet(list.get(position).getId());
                    }
                });

                collectListAdapter.setOnItemClickListener(new CollectListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        GetCollectListBean.DataBean itemBean = list.get(position);
                        // In the default mode an item tap does nothing here.
                        if (canEdit.equals("0")) {
                            // Types 3 and 0 are both sent the same way, as plain text messages
                            // built from the item's content.
                            if (itemBean.getType() == 3) {
                                TextMessage textMessage = TextMessage.obtain(itemBean.getContent());
                                io.rong.imlib.model.Message message1 = io.rong.imlib.model.Message.obtain(targetID, (Conversation.ConversationType) conversationType, textMessage);
                                // The send callbacks are empty, and the activity finishes right
                                // after starting the send without waiting for its result.
                                RongIM.getInstance().sendMessage(message1, null, null, new IRongCallback.ISendMediaMessageCallback() {
                                    @Override
                                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                                    }

                                    @Override
                                    public void onCanceled(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }
                            if (itemBean.getType() == 0) {
                                TextMessage textMessage = TextMessage.obtain(itemBean.getContent());
                                io.rong.imlib.model.Message message2 = io.rong.imlib.model.Message.obtain(targetID, (Conversation.ConversationType) conversationType, textMessage);
                                RongIM.getInstance().sendMessage(message2, null, null, new IRongCallback.ISendMediaMessageCallback() {
                                    @Override
                                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                                    }

                                    @Override
                                    public void onCanceled(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {

                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }
                            // Runs for any item in pick mode, so tapping a favorite of another
                            // type closes the page without sending anything.
                            finish();
                        }
                    }
                });
            }
        }
        if (object instanceof DelectCollectBean) {
            DelectCollectBean bean = (DelectCollectBean) object;
            if (bean.getCode() == 200) {
                // Reloads page 1 after a successful delete so the removed item disappears; a
                // non-200 reply leaves the list as it was.
                getList(1);
                RxToast.showToast("删除成功");
            }
        }
    }

    @Override
    public void onFail(String error) {

    }


}
