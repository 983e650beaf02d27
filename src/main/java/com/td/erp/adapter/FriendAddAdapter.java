/*
 * Binds friend-request rows from FriendAddBean, showing the name, an avatar and buttons whose look
 * depends on STATUS. The delete button is always clickable. Status 0 shows clickable agree and
 * refuse buttons. Status 1 shows a grey "refused" label, and any other value shows a grey "agreed"
 * label.
 */
package com.td.erp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.model.FriendAddBean;
import com.td.erp.utils.GlideUtils;

import java.util.List;

/**
 * Description : 新的朋友搜索数据适配器
 */
public class FriendAddAdapter extends BaseQuickAdapter<FriendAddBean, BaseViewHolder> {

    public FriendAddAdapter(int layoutResId, List<FriendAddBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendAddBean item) {
        helper.setText(R.id.tv_name, item.user_name);
        GlideUtils.loadpic(mContext, (ImageView) helper.getView(R.id.iv_header), "");
        //删除记录
        helper.addOnClickListener(R.id.tv_delete);
        // Holders are reused, so each branch must reset what the others change. The status-0
        // branch makes tv_refuse visible again after a status-1 or other row made it gone.
        if (item.STATUS == 0) {
            helper.addOnClickListener(R.id.tv_agree);
            helper.setBackgroundRes(R.id.tv_agree, R.drawable.bg_state_shape_blue);
            helper.setText(R.id.tv_agree, "同意");
            helper.setVisible(R.id.tv_agree, true);
            helper.addOnClickListener(R.id.tv_refuse);
            helper.setVisible(R.id.tv_refuse, true);
            helper.setBackgroundRes(R.id.tv_refuse, R.drawable.bg_state_shape_stroke);
            helper.setText(R.id.tv_refuse, "拒绝");
        } else if (item.STATUS == 1) {
            // setGone with false makes the view GONE, so the refuse button disappears and takes no
            // space.
            helper.setGone(R.id.tv_refuse, false);
            helper.setBackgroundRes(R.id.tv_agree, R.drawable.bg_state_shape_gray);
            helper.setText(R.id.tv_agree, "已拒绝");
        } else {
            helper.setGone(R.id.tv_refuse, false);
            helper.setBackgroundRes(R.id.tv_agree, R.drawable.bg_state_shape_gray);
            helper.setText(R.id.tv_agree, "已同意");
        }
    }
}
