/*
 * Binds a list of PhoneMeetBean items to rows of the given layout; convert sets no views, so each
 * row shows only what the layout itself holds.
 */
package com.td.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.model.PhoneMeetBean;

import java.util.List;

public class PhoneMeetAdapter extends BaseQuickAdapter<PhoneMeetBean,BaseViewHolder> {
    public PhoneMeetAdapter(int layoutResId, List<PhoneMeetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneMeetBean item) {

    }
}
