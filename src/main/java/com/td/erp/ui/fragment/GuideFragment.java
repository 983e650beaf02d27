/*
 * Shows one card page whose layout depends on the index passed to newInstance. onCreateView
 * inflates item_card_show and fires a list request through a MainHomePresenter. Only the page at
 * index 0 shows the add area, which opens CardEditActivity. Results come back through the BaseView
 * callbacks.
 */
package com.td.erp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.ListByMapBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.activity.CardEditActivity;

public  class GuideFragment extends Fragment implements BaseView {
    ImageButton ib_del;
    RelativeLayout rl_add;

    private
    TextView tv_name;
    /**
     * The index is kept in the arguments Bundle under "key", so it survives when the fragment is
     * recreated from saved state.
     */
    public static GuideFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", index);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_card_show,container, false);
        // A missing "key" falls back to 0, which makes the page show the add area.
        int index = getArguments().getInt("key", 0);
        rl_add = (RelativeLayout) view.findViewById(R.id.rl_add);
        ib_del = (ImageButton) view.findViewById(R.id.ib_del);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        // The presenter is a local variable and the request is issued before setView. The fragment
        // is attached as its view only afterwards.
        MainHomePresenter mainHomePresenter=new MainHomePresenter();
        mainHomePresenter.getListByMap();
        mainHomePresenter.setView(this);
       ib_del.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

           }
       });
        if (index==0 ){
            rl_add.setVisibility(View.VISIBLE);
            rl_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加卡片
                    startActivity(new Intent(getContext(),CardEditActivity.class));
                }
            });
        }else {
            // Non-first pages hide the add area and also disable clicks on it.
            rl_add.setVisibility(View.GONE);
            rl_add.setClickable(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSuccess(Object t) {
        // Only a ListByMapBean result is examined; other result types are ignored.
        if (t instanceof ListByMapBean){
            ListByMapBean bean = (ListByMapBean) t;

        }
    }

    @Override
    public void onFail(String errorMsg) {

    }
}
