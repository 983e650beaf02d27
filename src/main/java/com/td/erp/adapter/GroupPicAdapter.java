/*
 * Shows group pictures, one image per row, loading each entry's file_url with Glide. No click
 * handler is attached, so the rows only display.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.td.erp.R;
import com.td.erp.bean.TeamPicBean;

import java.util.ArrayList;

public class GroupPicAdapter extends RecyclerView.Adapter<GroupPicAdapter.Holde> {
    ArrayList<TeamPicBean.DataBean> list;
    Context context;

    public GroupPicAdapter(Context context, ArrayList<TeamPicBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_pic, null);
        Holde holde = new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holder, int position) {

        // No CircleCrop transform is applied here, unlike the avatar adapters, so the picture
        // keeps its own shape within the ImageView's scaling.
        Glide.with(context).load(list.get(position).getFile_url()).into(holder.iv_pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holde keeps the single image view it finds in item_group_pic.
     */
    public class Holde extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public Holde(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
