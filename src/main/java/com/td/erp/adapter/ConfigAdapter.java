/*
 * Shows a plain list in which each ACrowdListBean.DataBean becomes one row carrying only its title
 * in the letter TextView. Rows have no click handling, and the adapter keeps the caller's list by
 * reference.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.ACrowdListBean;

import java.util.List;

/**
 * 通讯录豆腐块
 */

public class ConfigAdapter extends RecyclerView.Adapter<ConfigAdapter.Holde> {
    Context context;
    List<ACrowdListBean.DataBean> list;

    public ConfigAdapter(List<ACrowdListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.frag_adapter_config,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(final Holde holde, final int position) {
        // Only the title is bound, and letter is the row's only changing view, so this one call
        // fully refreshes a recycled row.
        holde.letter.setText(list.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so changes to it appear once the owner calls a
        // notify method.
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView letter;

        public Holde(View itemView) {
            super(itemView);
            letter=itemView.findViewById(R.id.letter);
        }
    }

}
