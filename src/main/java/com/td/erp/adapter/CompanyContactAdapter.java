/*
 * Renders the top level of a three-level company address book. Each row shows one DataBean's label
 * and hosts a vertical RecyclerView. That list's CompanyContactChildAdapter shows the bean's
 * children and nests a CompanyContactSunAdapter for the level below. Only the lists and the
 * context pass from level to level, and each bind builds the nested layout manager and adapter
 * afresh.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.EnterpriseBean;

import java.util.List;

public class CompanyContactAdapter extends RecyclerView.Adapter<CompanyContactAdapter.Holde> {
    List<EnterpriseBean.DataBean> list;
    Context context;

    public CompanyContactAdapter(List<EnterpriseBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater has no root to build layout params from, so the layout_*
        // attributes on the root of activity_company_contact are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_company_contact, null);
        Holde holde = new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, int position) {
        holde.tv_company_name.setText(list.get(position).getLabel());
        // A fresh layout manager and child adapter are made on each bind, so a recycled holder
        // always shows the children of its current position and not the ones it held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.company_recycler.setLayoutManager(linearLayoutManager);
        List<EnterpriseBean.DataBean.ChildrenBeanXXX> children = list.get(position).getChildren();
        CompanyContactChildAdapter companyContactChildAdapter = new CompanyContactChildAdapter(children, context);
        holde.company_recycler.setAdapter(companyContactChildAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        ImageView tv_company_image;
        RecyclerView company_recycler;

        public Holde(View itemView) {
            super(itemView);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_company_image = itemView.findViewById(R.id.tv_company_image);
            company_recycler = itemView.findViewById(R.id.company_recycler);
        }
    }
}
