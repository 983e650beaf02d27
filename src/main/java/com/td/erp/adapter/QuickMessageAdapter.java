/*
 * Binds a list of QuickMessageBean items to rows of the given layout; convert sets no views, so
 * each row shows only the layout's own static content.
 */
package com.td.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.model.QuickMessageBean;

import java.util.List;

public class QuickMessageAdapter extends BaseQuickAdapter<QuickMessageBean,BaseViewHolder> {
    public QuickMessageAdapter(int layoutResId, List<QuickMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickMessageBean item) {

    }
}
