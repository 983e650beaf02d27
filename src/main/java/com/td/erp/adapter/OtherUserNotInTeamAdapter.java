package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.OtherUserNotInTeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups users under titles, with a nested OtherUserChildAdapter in each row, and exposes the ids
 * picked in the nested lists.
 */
public class OtherUserNotInTeamAdapter extends RecyclerView.Adapter<OtherUserNotInTeamAdapter.Holde> {
    Context context;
    List<OtherUserNotInTeamBean.DataBean> list;
    List<String> ids = new ArrayList<>();

    public OtherUserNotInTeamAdapter(List<OtherUserNotInTeamBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_to_all, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.to_all_text.setText(list.get(position).getTitle());
        // A new layout manager and child adapter are made on each bind; every child adapter adds
        // its picks to the one ids list, so picks of all groups and of earlier binds are kept.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.to_all_recycler.setLayoutManager(manager);
        List<OtherUserNotInTeamBean.DataBean.ListBean> child = list.get(position).getList();
        OtherUserChildAdapter otherUserChildAdapter = new OtherUserChildAdapter(child, context);
        otherUserChildAdapter.pickedIds = ids;
        holde.to_all_recycler.setAdapter(otherUserChildAdapter);
        otherUserChildAdapter.setMyCallBack(new OtherUserChildAdapter.MyCallBack() {
            @Override
            public void toIdSize(List<String> picked) {
              // The child adapters share ids, so this is the list of every group's picks.
              ids=picked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the ids picked in all groups, empty until some add has been tapped.
     */
    public List<String> getPickedIds() {
        return ids;
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView to_all_text;
        RecyclerView to_all_recycler;

        public Holde(View itemView) {
            super(itemView);
            to_all_recycler = itemView.findViewById(R.id.to_all_recycler);
            to_all_text = itemView.findViewById(R.id.to_all_text);
        }
    }
}
