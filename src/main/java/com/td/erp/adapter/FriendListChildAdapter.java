/*
 * Shows one row per friend entry with a circle-cropped picture, nickname and message text, and
 * opens the friend detail screen when the row's Chat_friend layout is tapped. The adapter keeps
 * the caller's list and reads it by position both on bind and again inside the click handler, so
 * the list's contents at tap time decide which extras are sent.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.td.erp.bean.FriendListBean;
import com.td.erp.ui.activity.FriendsDetailsActivity;

import java.util.List;

public class FriendListChildAdapter extends RecyclerView.Adapter<FriendListChildAdapter.Holde> {

    Context context;
    List<FriendListBean.FriendListChildBean> data;

    public FriendListChildAdapter(Context context, List<FriendListBean.FriendListChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row view comes from frag_adapter_fridendchildlist, and the Holde constructor then
        // looks up its four child views by id.
        View inflate = LayoutInflater.from(context).inflate(R.layout.frag_adapter_fridendchildlist, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.firdend_text.setText(data.get(position).getFriendNickName());
        // Glide loads pic_url into the image view with a CircleCrop transform, so the picture
        // shows as a circle.
        Glide.with(context).load(data.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.firdend_image);
        holde.friend_number.setText(data.get(position).getMsg());
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        holde.Chat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four extras go to FriendsDetailsActivity: FriendId, isFid (the entry's id),
                // FriendNickName and shopId, all read from the entry at the bound position.
                Intent intent = new Intent(context, FriendsDetailsActivity.class);
                intent.putExtra("FriendId", data.get(position).getFriendId());
                intent.putExtra("isFid", data.get(position).getId());
                intent.putExtra("FriendNickName", data.get(position).getFriendNickName());
                intent.putExtra("shopId", data.get(position).getShopId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size, so the adapter has to be notified after the
        // caller changes the list.
        return data.size();
    }

    /**
     * Holde finds the row's views once per inflated row, and RecyclerView reuses them when it
     * recycles the row.
     */
    public class Holde extends RecyclerView.ViewHolder {
        ImageView firdend_image;
        TextView firdend_text;
        TextView friend_number;
        LinearLayout Chat_friend;


        public Holde(View itemView) {
            super(itemView);
            Chat_friend = itemView.findViewById(R.id.Chat_friend);
            firdend_image = itemView.findViewById(R.id.firdend_child_image);
            firdend_text = itemView.findViewById(R.id.firdend_child_text);
            friend_number = itemView.findViewById(R.id.friend_child_number);
        }
    }
}
