/*
 * Shows one row per member, with a round avatar loaded by Glide and the user name, reading the
 * caller's list directly by position. A tap on a row's layout is passed to the OnItemClickListener
 * together with the bind-time position. The caller then looks the member up in its own list. The
 * adapter keeps no selection or other state of its own.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.MemberListBean;

import java.util.List;

public class AddManagerAdapter extends RecyclerView.Adapter<AddManagerAdapter.ManagerHolder> {
    Context context;
    List<MemberListBean.DataBean> list;
    /**
     * Null until setOnItemClickListener is called; taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener = null;


    public AddManagerAdapter(List<MemberListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;


    }

    @Override
    public ManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row root are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_nonmember, null);
        ManagerHolder holder = new ManagerHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ManagerHolder holder, final int position) {
        MemberListBean.DataBean dataBean = list.get(position);
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.nonmenmbe_image);
        holder.nonmenmbe_text.setText(dataBean.getUser_name());

        // The listener is replaced on each bind, so it reports the position this holder was last
        // bound to.
        holder.mem_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * A later call replaces the earlier listener, and passing null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public class ManagerHolder extends RecyclerView.ViewHolder {
        ImageView nonmember_delete;
        ImageView nonmenmbe_image;
        TextView nonmenmbe_text;
        LinearLayout mem_layout;

        public ManagerHolder(View itemView) {
            super(itemView);
            nonmember_delete = itemView.findViewById(R.id.nonmember_delete);
            nonmenmbe_image = itemView.findViewById(R.id.nonmenmbe_image);
            nonmenmbe_text = itemView.findViewById(R.id.nonmenmbe_text);
            mem_layout = itemView.findViewById(R.id.mem_layout);
        }
    }

    /**
     * v is the tapped row layout, and p is its index in the list given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int p);
    }
}
