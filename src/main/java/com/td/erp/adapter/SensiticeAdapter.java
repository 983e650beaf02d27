/*
 * Binds sensitive-message records. Each row loads the item's picture into a circular image and
 * fills four text views with name, matched keyword, receiver name and trigger time.
 */
package com.td.erp.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.bean.SensiticeBean;

import java.util.List;

/**
 * @describe 敏感消息
 */
public class SensiticeAdapter extends BaseQuickAdapter<SensiticeBean.DataBean, BaseViewHolder> {

    Context context;

    public SensiticeAdapter(Context context,int layoutResId, List<SensiticeBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SensiticeBean.DataBean item) {
        // The cast requires sensitice_imageV in the row layout to be a CircleImageView, or the
        // bind fails.
        Glide.with(context).load(item.getPic_url()).into((CircleImageView) helper.getView(R.id.sensitice_imageV));
        helper.setText(R.id.sensitice_name,item.getName());
        helper.setText(R.id.sen_detail,item.getKeyword());
        helper.setText(R.id.sen_place,item.getReceiver_name());
        helper.setText(R.id.tv_time,item.getTriggering_time());
    }
}
