/*
 * Binds a sectioned search result list into RecyclerView rows: header entries show only a title,
 * and content entries show one of three sub-layouts picked from the item's type. Each bind sets
 * the visibility of all three sub-layouts, because a recycled holder may still show the layout of
 * the row it held before. Avatars load through Glide with a circular crop, using the context
 * passed to the constructor.
 */
package com.td.erp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.bean.HybridBean;
import com.td.erp.bean.SearchCourseSection;

import java.util.List;

/**
 * 描述:搜索结果适配器
 */
@SuppressLint("CheckResult")
public class SearchAllAdapter extends BaseSectionQuickAdapter<SearchCourseSection, BaseViewHolder> {
    /**
     * Used only as the Glide request context, and kept for the adapter's lifetime.
     */
    Context context;


    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows; the base class
     * picks between them from each section's header flag.
     */
    public SearchAllAdapter(Context context,int layoutResId, int sectionHeadResId, List<SearchCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SearchCourseSection item) {
        // item.header is the group title given when the section was built as a header.
        helper.setText(R.id.header_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseSection item) {

        // item.t is the wrapped result entry, set only on content sections, never on headers.
        HybridBean.DataBean.ListBean data = item.t;
        LinearLayout collect = helper.getView(R.id.search_collect);
        LinearLayout firend = helper.getView(R.id.search_people);
        LinearLayout group = helper.getView(R.id.search_group);
        // Type 6 shows the text and sender block, and type 4 shows the group block; every other
        // type value, unknown ones included, falls through to the friend block.
        if (data.getType() == 6) {
            collect.setVisibility(View.VISIBLE);
            firend.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            helper.setText(R.id.text_collect_text, data.getText());
            helper.setText(R.id.text_collcet_name, data.getFrom_contact());
        }else if (data.getType() == 4) {
            //群组
            firend.setVisibility(View.GONE);
            collect.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            CircleImageView gview = helper.getView(R.id.group_child_image);
            // A new circular-crop option set is built on every bind; the friend branch below
            // repeats the same load.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context)
                    .load(data.getPic_url()) // 或 URI
                    .apply(options)
                    .into(gview);
            helper.setText(R.id.group_child_text, data.getName());
        } else {
            //好友
            firend.setVisibility(View.VISIBLE);
            collect.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            helper.setText(R.id.firdend_child_text, data.getName());
            helper.setText(R.id.friend_child_number,data.getNumber());
            CircleImageView gview = helper.getView(R.id.firdend_child_image);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context)
                    .load(data.getPic_url()) // 或 URI
                    .apply(options)
                    .into(gview);

        }

    }
}
