/*
 * Shows contacts in sections. Header items print their header text. Each other item unwraps its
 * ContactBean.DataBean.ListBean to show an avatar, the user name and an action button whose label
 * follows phone_friend_type. Taps on that button are registered with the base adapter, so the
 * owner's item-child click listener decides what each label does.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.bean.ContactBean;
import com.td.erp.bean.ExamCourseSection;

import java.util.List;

/**
 * 联系人
 */

public class ContactFriendAdapter extends BaseSectionQuickAdapter<ExamCourseSection, BaseViewHolder> {

    Context context;
    public ContactFriendAdapter(Context context, int sectionHeadResId, int layoutResId, List<ExamCourseSection> data) {
        super(sectionHeadResId, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.header_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCourseSection item) {

        ContactBean.DataBean.ListBean t = item.t;//data
        // contact_image in the item layout must be a CircleImageView, or this cast fails.
        Glide.with(context).load(t.getPic_url()).into((CircleImageView)helper.getView(R.id.contact_image));
        helper.setText(R.id.contact_name,t.getUser_name());
        TextView view = helper.getView(R.id.contact_invite);
        // addOnClickListener only marks contact_invite as a clickable child. The click reaches the
        // listener set on the adapter, not code in this class.
        helper.addOnClickListener(R.id.contact_invite);
        //0.会话、1.添加好友、其他.邀请
        if (t.getPhone_friend_type()==0){
            view.setText("会话");
        }else if (t.getPhone_friend_type()==1){
            view.setText("添加");
        }else {
            view.setText("邀请");
        }

    }
}
