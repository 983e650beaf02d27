/*
 * Runs a single-category search: the type code from the "type" extra is sent with the full box
 * text to searchWithType on every change, and SearchTypeBean replies fill a flat list through the
 * inner SearchTypeAdapeter. A row tap behaves as on the combined screen: type 6 copies the text to
 * the clipboard, type 4 asks whether the group may be entered, and every other type asks whether a
 * private chat is allowed. The tapped id and name are kept until the matching IsAbleChatBean or
 * CanInTeamTalkBean reply arrives, which then starts the RongIM chat or shows a toast.
 */
package com.td.erp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.CanInTeamTalkBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.bean.SearchTypeBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 描述:搜索的内容列表
 */

public class SearchTypeActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    EditText searchTF;     //搜索的文字
    @BindView(R.id.rssttRwSearch)
    RecyclerView rwSearch;
    private MainHomePresenter mainHomePresenter;
    /**
     * Replaced by a new instance on every successful reply.
     */
    SearchTypeAdapeter adapeter;
    /**
     * selectID and selectName are written by the tap handler and read by the later permission
     * reply; a newer tap overwrites them.
     */
    private String selectID;
    private String selectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type);
        // Binding must come before rwSearch is used below.
        ButterKnife.bind(this);
        // Captured by the text watcher, so the type stays fixed for the activity's lifetime; 8 is
        // used when the extra is absent.
        int type = getIntent().getIntExtra("type", 8);
        mainHomePresenter = new MainHomePresenter();
        // The view must be set before the first text change triggers a request.
        mainHomePresenter.setView(this);
        rwSearch.setLayoutManager(new LinearLayoutManager(mCtx));

        searchTF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //进行某个类型的搜索
                mainHomePresenter.searchWithType(s.toString(), type);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof SearchTypeBean) {
            SearchTypeBean searchTypeBean = (SearchTypeBean) data;
            // Replies without code 200 are ignored, and the previous list stays on screen.
            if (searchTypeBean.getCode() == 200) {
                // The cast requires getData to return an ArrayList; the same list backs the
                // adapter and the click lookup.
                ArrayList<SearchTypeBean.DataBean> list = (ArrayList<SearchTypeBean.DataBean>) searchTypeBean.getData();
                adapeter = new SearchTypeAdapeter(R.layout.item_search_content, list);
                rwSearch.setAdapter(adapeter);
                adapeter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This list has no header rows, so the adapter position is also the index
                        // into the captured list.
                        SearchTypeBean.DataBean data = list.get(position);
                        if (data.getType() == 4) {
                            //进群聊,先判断是否可以进入群聊
                            mainHomePresenter.canImTeamToTalk(data.getId());
                            selectID = data.getId();
                            selectName = data.getName();
                        } else if (data.getType() == 6) {
                            //备忘录
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData labelMessage = ClipData.newPlainText("Label", data.getText());
                            cmb.setPrimaryClip(labelMessage);
                            RxToast.showToast("复制成功");
                        } else {
                            //进私聊,先判断是否可以进入私聊
                            JSONObject object = new JSONObject();
                            try {
                                object.put("firendId", data.getId());
                                object.put("imTeamId", "");
                            } catch (Exception e) {
                                // If put throws, the body is still sent with whatever fields were
                                // added before it.
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                            mainHomePresenter.getIsAbleChat(body);
                            selectID = data.getId();
                            selectName = data.getName();
                        }
                    }
                });
            }
        }

        if (data instanceof IsAbleChatBean) {
            IsAbleChatBean bean = (IsAbleChatBean) data;
            if (bean.getCode() == 200) {
                // Only a data value of 1 opens the private chat with the stored id and name; other
                // values show the refusal toast, and a code other than 200 shows the timeout
                // toast.
                if (bean.getData() == 1) {  //可以聊天
                    //还是进私聊
                    RongIM.getInstance().startPrivateChat(this, selectID, selectName);
                } else {
                    RxToast.showToast("您不能与该用户进行聊天");
                }
            } else {
                RxToast.showToast("网络超时，请稍后再试");
            }

        }
        if (data instanceof CanInTeamTalkBean) {
            CanInTeamTalkBean bean = (CanInTeamTalkBean) data;
            if (bean.getCode() == 200) {
                // Same rule for groups: a data value of 1 opens the group chat, and anything else
                // shows a toast.
                if (bean.getData() == 1) {  //可以聊天
                    //还是进群聊
                    RongIM.getInstance().startGroupChat(mCtx, selectID, selectName);
                } else {
                    RxToast.showToast("您已经不再当前群组");
                }
            } else {
                RxToast.showToast("网络超时，请稍后再试");
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

    /**
     * 结果的适配器
     */
    private class SearchTypeAdapeter extends BaseQuickAdapter<SearchTypeBean.DataBean, BaseViewHolder> {
        @SuppressLint("CheckResult")
        public SearchTypeAdapeter(int layoutResId, List<SearchTypeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchTypeBean.DataBean data) {
            LinearLayout collect = helper.getView(R.id.search_collect);
            LinearLayout firend = helper.getView(R.id.search_people);
            LinearLayout group = helper.getView(R.id.search_group);

            // Type 6 shows the text and sender block, type 4 the group block, and every other
            // value the friend block; all three visibilities are set each time because holders are
            // reused.
            if (data.getType() == 6) {
                collect.setVisibility(View.VISIBLE);
                firend.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                helper.setText(R.id.text_collect_text, data.getText());
                helper.setText(R.id.text_collcet_name, data.getFrom_contact());
            } else if (data.getType() == 4) {
                //群组
                firend.setVisibility(View.GONE);
                collect.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
                CircleImageView gview = helper.getView(R.id.group_child_image);
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                // The avatar is cropped to a circle, and the request is tied to the activity
                // context.
                Glide.with(mCtx)
                        .load(data.getPic_url()) // 或 URI
                        .apply(options)
                        .into(gview);
                helper.setText(R.id.group_child_text, data.getName());
            } else {
                //好友
                firend.setVisibility(View.VISIBLE);
                collect.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                helper.setText(R.id.firdend_child_text, data.getName());
                helper.setText(R.id.friend_child_number, data.getNumber());
                CircleImageView gview = helper.getView(R.id.firdend_child_image);
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(mCtx)
                        .load(data.getPic_url()) // 或 URI
                        .apply(options)
                        .into(gview);


            }

        }


    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // The keyboard is hidden before finishing so it does not stay open over the previous
            // screen.
            InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        }
    }
}
