/*
 * Shows a group's members as circle-cropped avatars, and tapping an avatar opens
 * PersonHomeDetailsctivity for that member. The id given to the constructor is the same for every
 * row and is sent as the id extra, next to the tapped member's user_id.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.GroupInformationBean;
import com.td.erp.ui.activity.PersonHomeDetailsctivity;

import java.util.List;

public class GroupChatDetailsAdapter extends RecyclerView.Adapter<GroupChatDetailsAdapter.Holde> {
    List<GroupInformationBean.DataBean.TeamUserListBean> list;
    Context context;
    /**
     * Set once in the constructor and sent unchanged with every avatar tap, while the member list
     * supplies only the per-row userId.
     */
    String id;

    public GroupChatDetailsAdapter(List<GroupInformationBean.DataBean.TeamUserListBean> list, Context context, String id) {
        this.list = list;
        this.context = context;
        this.id = id;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_adapter_groupchat, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        // Only the picture is bound, because Holde holds no text view, so the member's name is not
        // shown in the row.
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.group_image);
        holde.group_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh intent from the entry at the bound position, so two
                // members open the same screen with different userId extras.
                Intent intent = new Intent(context, PersonHomeDetailsctivity.class);
                intent.putExtra("id", id);
                intent.putExtra("userId", list.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView group_image;

        public Holde(View itemView) {
            super(itemView);
            group_image = itemView.findViewById(R.id.group_image);

        }
    }
}
