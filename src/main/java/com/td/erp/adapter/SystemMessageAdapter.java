/*
 * Binds system message items to rows; no row fields are filled, and tapping any row opens
 * SystemMessageDetailsActivity.
 */
package com.td.erp.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.model.SystemMessageBean;
import com.td.erp.ui.activity.SystemMessageDetailsActivity;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean,BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, List<SystemMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  SystemMessageBean item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from BaseQuickAdapter. No extras are added, so every row opens
                // the same details screen without saying which message was tapped.
                mContext.startActivity(new Intent(mContext, SystemMessageDetailsActivity.class));
            }
        });
    }
}
