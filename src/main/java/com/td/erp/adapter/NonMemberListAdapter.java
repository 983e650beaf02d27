/*
 * Shows non-member users as rows with a nickname, a circle-cropped picture and a delete icon, and
 * passes icon taps to OnItemClickListener with the row position. setMyCallBack has to be called
 * before the first bind, because onBindViewHolder calls the callback without a null check. Delete
 * mode is toggled through setShowDelete.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.NonMemberListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists non-members. showDelete switches the delete icons on or off, and the count is reported to
 * MyCallBack on every bind.
 */
public class NonMemberListAdapter extends RecyclerView.Adapter<NonMemberListAdapter.Holde> {
    List<NonMemberListBean.DataBean> list;
    Context context;
    MyCallBack myCallBack;
    /**
     * Boxed Boolean; setShowDelete(null) would throw when it is unboxed in onBindViewHolder.
     */
    Boolean showDelete = false;
    int count;
    List<String> clist=new ArrayList<>();

    public NonMemberListAdapter(List<NonMemberListBean.DataBean> list, Context context, int count) {
        this.list = list;
        this.context = context;
        this.count = count;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_nonmember, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    /**
     * Only stores the flag, so rows already on screen keep their icon state until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setShowDelete(Boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.nonmenmbe_text.setText(list.get(position).getNick_name());
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.nonmenmbe_image);
        // Each bind sets the icon's visibility both ways, so a recycled row never keeps the state
        // of its previous item.
        if (showDelete) {
            holde.nonmember_delete.setVisibility(View.VISIBLE);
        } else {
            if (!showDelete) {
                holde.nonmember_delete.setVisibility(View.GONE);
            }
        }
        // The adapter removes nothing itself and only passes the tapped view and the bound
        // position to the listener.
        holde.nonmember_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The full list size is sent rather than the position, so the callback gets the same
        // number once per bound row, for example five calls each carrying 5 when five rows are
        // bound.
        myCallBack.toIdSize(list.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView nonmember_delete, nonmenmbe_image;
        TextView nonmenmbe_text;

        public Holde(View itemView) {
            super(itemView);
            nonmember_delete = itemView.findViewById(R.id.nonmember_delete);
            nonmenmbe_image = itemView.findViewById(R.id.nonmenmbe_image);
            nonmenmbe_text = itemView.findViewById(R.id.nonmenmbe_text);
        }
    }

    public interface MyCallBack {
        void toIdSize(int count);
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Null until set, and delete taps made with no listener are dropped.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getClist() {
        return clist;
    }
}
