/*
 * Lists group chats, each row showing a name cut to at most 12 characters and a circle-cropped
 * picture. Tapping a row's GroupChat layout opens the group conversation through RongIM, using the
 * entry's id and its full, uncut name.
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
import com.td.erp.bean.SelectMyTeamBean;

import io.rong.imkit.RongIM;

import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.Holde> {
    Context context;
    List<SelectMyTeamBean.DataBean.ListBean> list;

    public GroupChatAdapter(List<SelectMyTeamBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.frag_adapter_groupchat, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        // Names of 12 or more characters are cut to their first 12, so a 15-character name shows
        // only characters 0 to 11. Shorter names are shown whole, including an empty one.
        if (list.get(position).getImTeamName().length() >= 12) {
            String s = list.get(position).getImTeamName().substring(0, 12);
            holde.group_child_text.setText(s);
        } else {
            holde.group_child_text.setText(list.get(position).getImTeamName());
        }
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.group_child_image);
        holde.GroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startGroupChat receives the full team name as the conversation title, not the
                // cut text shown in the row.
                RongIM.getInstance().startGroupChat(context, list.get(position).getId(), list.get(position).getImTeamName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holde finds the row layout, image and text views once per inflated row.
     */
    public class Holde extends RecyclerView.ViewHolder {
        ImageView group_child_image;
        TextView group_child_text;
        LinearLayout GroupChat;

        public Holde(View itemView) {
            super(itemView);
            GroupChat = itemView.findViewById(R.id.GroupChat);
            group_child_image = itemView.findViewById(R.id.group_child_image);
            group_child_text = itemView.findViewById(R.id.group_child_text);
        }
    }
}
