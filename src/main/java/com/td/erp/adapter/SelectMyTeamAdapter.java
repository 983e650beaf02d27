/*
 * Shows teams as expandable sections. Each row sets the team title and builds a vertical nested
 * RecyclerView backed by a GroupChatAdapter over that team's list. Tapping the header toggles the
 * nested list and swaps between two arrow images. Expanded or collapsed is kept only in view
 * visibility, not per item, so a recycled row keeps whatever state its view last had.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.SelectMyTeamBean;

import java.util.List;

public class SelectMyTeamAdapter extends RecyclerView.Adapter<SelectMyTeamAdapter.Holde> {

    List<SelectMyTeamBean.DataBean> list;
    Context context;

    public SelectMyTeamAdapter(List<SelectMyTeamBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.frag_adapter_selectmyteam, null);
        Holde holde = new Holde(v);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, int position) {
        holde.select_text.setText(list.get(position).getTitle());
        // A fresh layout manager and GroupChatAdapter are built on every bind, so the nested list
        // always shows the team at the current position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.recycler_zi.setLayoutManager(linearLayoutManager);
        List<SelectMyTeamBean.DataBean.ListBean> list1 = list.get(position).getList();
        GroupChatAdapter adapter = new GroupChatAdapter(list1, this.context);
        holde.recycler_zi.setAdapter(adapter);

        // Attached to the header layout, so taps on the nested list's own rows do not reach this
        // toggle.
        holde.Lin_Fridend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden list means the tap expands, which shows the list and the open arrow; a
                // shown list means the tap collapses.
                if (holde.recycler_zi.getVisibility() != View.VISIBLE) {
                    holde.recycler_zi.setVisibility(View.VISIBLE);
                    holde.select_image.setVisibility(View.VISIBLE);
                    holde.select_image_o.setVisibility(View.GONE);
                } else {
                    holde.recycler_zi.setVisibility(View.GONE);
                    holde.select_image.setVisibility(View.GONE);
                    holde.select_image_o.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One section per team in list.
        return list.size();
    }

    /**
     * select_image is shown while the nested list is open and select_image_o while it is closed,
     * as set by the toggle above.
     */
    public class Holde extends RecyclerView.ViewHolder {
        ImageView select_image_o;
        LinearLayout Lin_Fridend;
        RecyclerView recycler_zi;
        ImageView select_image;
        TextView select_text;

        public Holde(View itemView) {
            super(itemView);
            select_image_o = itemView.findViewById(R.id.select_Myimage_o);
            Lin_Fridend = itemView.findViewById(R.id.Lin_Fridend);
            recycler_zi = itemView.findViewById(R.id.recycler_My);
            select_image = itemView.findViewById(R.id.select_Myimage);
            select_text = itemView.findViewById(R.id.select_Mytext);
        }
    }
}
