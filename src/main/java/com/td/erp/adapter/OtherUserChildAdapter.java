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
import com.td.erp.bean.OtherUserNotInTeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested list of users; tapping add records that user's friend id and hands the whole list of
 * picked ids to MyCallBack.
 */
public class OtherUserChildAdapter extends RecyclerView.Adapter<OtherUserChildAdapter.Holde> {
    Context context;
    List<OtherUserNotInTeamBean.DataBean.ListBean> list;
    /**
     * Ids build up across taps and are never removed. A row whose user is in it shows the agreed
     * state, so that user can't be added twice.
     */
    List<String> pickedIds = new ArrayList<>();

    public OtherUserChildAdapter(List<OtherUserNotInTeamBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_to_all_child, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(final Holde holde, final int position) {
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.tv_to_all_image);
        holde.tv_to_all_text.setText(list.get(position).getFriendNickName());
        // The add and agreed views follow whether this user was picked, also in a recycled row.
        boolean picked = pickedIds.contains(list.get(position).getFriendId());
        holde.add.setVisibility(picked ? View.GONE : View.VISIBLE);
        holde.AGRD_Agreed.setVisibility(picked ? View.VISIBLE : View.GONE);
        holde.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedIds.add(list.get(position).getFriendId());
                // This throws if setMyCallBack was never called. The list passed is this adapter's
                // live picks list, not a copy.
                myCallBack.toIdSize(pickedIds);
                holde.add.setVisibility(View.GONE);
                holde.AGRD_Agreed.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView tv_to_all_image;
        TextView tv_to_all_text, add, AGRD_Agreed;

        public Holde(View itemView) {
            super(itemView);
            tv_to_all_image = itemView.findViewById(R.id.tv_to_all_image);
            tv_to_all_text = itemView.findViewById(R.id.tv_to_all_text);
            add = itemView.findViewById(R.id.add);
            AGRD_Agreed = itemView.findViewById(R.id.AGRD_Agreed);
        }
    }

    public interface MyCallBack {
        void toIdSize(List<String> ids);
    }

    MyCallBack myCallBack;

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }
}
