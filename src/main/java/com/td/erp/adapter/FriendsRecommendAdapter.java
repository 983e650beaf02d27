/*
 * Binds each recommended friend into a BaseQuickAdapter row, showing the number as the name and
 * the header picture, with the add button visible and clickable.
 */
package com.td.erp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.model.FriendsRecommendBean;
import com.td.erp.utils.GlideUtils;

import java.util.List;

public class FriendsRecommendAdapter extends BaseQuickAdapter<FriendsRecommendBean.DataBean, BaseViewHolder> {

    public FriendsRecommendAdapter(int layoutResId, List<FriendsRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsRecommendBean.DataBean item) {
        // addOnClickListener sends taps on tv_add to the child-click listener the caller sets on
        // the adapter, instead of handling them here.
        helper.setVisible(R.id.tv_add, true)
                .addOnClickListener(R.id.tv_add)
                .setText(R.id.tv_name, item.number);
        // GlideUtils crops the header image to a circle.
        GlideUtils.loadpic(mContext, (ImageView) helper.getView(R.id.iv_header), item.picUrl);
    }
}
