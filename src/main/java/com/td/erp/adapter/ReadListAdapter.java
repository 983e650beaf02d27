/*
 * Shows a list of readers. For each row, Glide loads the item's picture URL into the header image
 * and the user name goes into the name text view.
 */
package com.td.erp.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.bean.ReadListBean;

import java.util.List;

public class ReadListAdapter extends BaseQuickAdapter<ReadListBean.DataBean, BaseViewHolder> {
    Context context;

    public ReadListAdapter(Context context,int layoutResId, List<ReadListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadListBean.DataBean item) {
        // The cast requires iv_header in the row layout to be a CircleImageView; a view of any
        // other type fails when the row binds.
        Glide.with(context).load(item.getPic_url()).into((CircleImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getUser_name());
    }
}
