/*
 * Runs the combined search screen: every change to the search box calls the presenter's
 * hybridSearch, and the reply comes back through onSuccess as a HybridBean. initList flattens the
 * grouped reply into header and content sections, and each reply gets a new SearchAllAdapter. A
 * row tap either copies text to the clipboard or asks the presenter whether a chat may open,
 * storing the chosen id and name so the later IsAbleChatBean or CanInTeamTalkBean reply can start
 * the private or group chat through RongIM. The category buttons open SearchTypeActivity with a
 * type code for a narrower search.
 */
package com.td.erp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.CanInTeamTalkBean;
import com.td.erp.bean.HybridBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.bean.SearchCourseSection;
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
 * 描述:搜索结果
 */
public class SearchInfoActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_company)
    TextView tvCompany;     //公司名
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_search)
    EditText searchTF;     //搜索的文字
    @BindView(R.id.recycle_search)
    RecyclerView rwSearch;
    @BindView(R.id.search_header)       //结果布局的头部
            LinearLayout lyHeader;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    private MainHomePresenter mainHomePresenter;    //业务的方法类
    /**
     * selectID and selectName are written by the row tap handler and read by the later
     * chat-permission reply; a second tap before the reply arrives overwrites them, so the chat
     * opens for the last row tapped.
     */
    private String selectID;
    private String selectName;
    /**
     * Read from the "id" extra in onCreate; it stays null when the launching intent has no such
     * extra.
     */
    private String id;  //接受该页面传过来的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_info);
        id = getIntent().getStringExtra("id");
        mainHomePresenter = new MainHomePresenter();
        // The view must be set before any text change, since each keystroke triggers a presenter
        // call whose result is delivered to this activity.
        mainHomePresenter.setView(this);
        // Binding has to follow setContentView and come before the next line, which would
        // otherwise dereference a null rwSearch.
        ButterKnife.bind(this);
        rwSearch.setLayoutManager(new LinearLayoutManager(mCtx));

        searchTF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //进行搜索汇总的搜索方法
                mainHomePresenter.hybridSearch(s.toString(), 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clear_all, R.id.tv_person, R.id.tv_company, R.id.tv_group, R.id.tv_chat, R.id.tv_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen; getSystemService may return null, hence the check.
                InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.tv_person:    //人名
                // The person, company, group and memo buttons pass type codes 1, 5, 4 and 6;
                // SearchTypeActivity reads "type" and forwards it unchanged to searchWithType.
                Intent intent = new Intent(mCtx, SearchTypeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_company:
                Intent intent2 = new Intent(mCtx, SearchTypeActivity.class);
                intent2.putExtra("type", 5);
                startActivity(intent2);
                break;
            case R.id.tv_group:
                Intent intent3 = new Intent(mCtx, SearchTypeActivity.class);
                intent3.putExtra("type", 4);
                startActivity(intent3);
                break;
            case R.id.tv_chat:
                // Chat records open their own screen and take no type code.
                startActivity(new Intent(mCtx, ChatRecordActivity.class));
                break;
            case R.id.tv_pro:
                Intent intent4 = new Intent(mCtx, SearchTypeActivity.class);
                intent4.putExtra("type", 6);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Every presenter result arrives here, and instanceof checks route it to the branch for
        // its class.
        if (data instanceof HybridBean) {
            //搜索的结果
            HybridBean bean = (HybridBean) data;
            // Replies without code 200 change nothing, so the list keeps showing the previous
            // results.
            if (bean.getCode() == 200) {
                // The header layout shows only when the reply holds no groups at all.
                if (bean.getData().size() > 0) {
                    lyHeader.setVisibility(View.GONE);
                } else {
                    lyHeader.setVisibility(View.VISIBLE);
                }
                //将数据实例传给适配器，适配器进行相关的处理
               List<SearchCourseSection> sections=  initList(( ArrayList<HybridBean.DataBean>)bean.getData());
                // A new adapter replaces the old one on every reply, discarding its rows and its
                // click listener.
                SearchAllAdapter searchAdapter = new SearchAllAdapter(mCtx,R.layout.item_search_content,R.layout.item_contact_header,sections);
                rwSearch.setAdapter(searchAdapter);

                searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position counts header rows as well as content rows, so the section
                        // is fetched from the adapter rather than from the raw reply.
                        SearchCourseSection bean =(SearchCourseSection)adapter.getItem(position) ;
                        // A section header holds no result to open.
                        if (bean.isHeader) {
                            return;
                        }
                        HybridBean.DataBean.ListBean data = bean.t;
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
                // A data value of exactly 1 allows the chat; any other value shows the refusal
                // toast, and a code other than 200 shows the timeout toast.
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

    /**
     * 整合列表
     */
    private List<SearchCourseSection> initList( ArrayList<HybridBean.DataBean> list) {
        // Returns sections in reply order: one header per group carrying the group name, then that
        // group's entries. Example: group A with two entries and group B with none give [header A,
        // a1, a2, header B], so an empty group still gets its header.
        List res = new ArrayList();
        // An empty reply returns an empty list, which gives an adapter with no rows.
        if (list.size() == 0)
            return res;
        for (int i = 0; i < list.size(); i++) {
            // 首先需要加 Header
            res.add(new SearchCourseSection(true, list.get(i).getName()));
            // 然后加内容
            if (list.get(i).getList().size() != 0)
                for (int j = 0; j < list.get(i).getList().size(); j++) {
                    res.add(new SearchCourseSection(list.get(i).getList().get(j)));
                }
        }
        return res;
    }

    @Override
    public void onFail(String error) {

    }
}
