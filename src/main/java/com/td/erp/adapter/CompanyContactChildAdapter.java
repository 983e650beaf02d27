/*
 * Renders the middle level of the company address book. Each ChildrenBeanXXX row shows its label
 * and a nested vertical list of its ChildrenBeanXX entries, drawn by CompanyContactSunAdapter.
 * Tapping the row's header layout shows or hides that nested list, so each row works as a
 * collapsible group.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.EnterpriseBean;

import java.util.List;

/**
 * 公司通讯录子适配器
 */

public class CompanyContactChildAdapter extends RecyclerView.Adapter<CompanyContactChildAdapter.Holde> {
    Context context;
    List<EnterpriseBean.DataBean.ChildrenBeanXXX> children;
    public CompanyContactChildAdapter(List<EnterpriseBean.DataBean.ChildrenBeanXXX> children, Context context) {
        this.children = children;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_company_header,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(final Holde holde, int position) {
        // Each bind builds a new layout manager and CompanyContactSunAdapter from this position's
        // children, so a recycled holder never shows another group's members.
        final List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> children1=children.get(position).getChildren();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.recycler_tv.setLayoutManager(linearLayoutManager);
        CompanyContactSunAdapter companyContactSunAdapter=new CompanyContactSunAdapter(children1,context);
        holde.tv_name.setText(children.get(position).getLabel());
        holde.recycler_tv.setAdapter(companyContactSunAdapter);
        //点击展开关闭
        holde.relative.setOnClickListener(new View.OnClickListener() {
            // The handler is set anew on each bind and captures the final holder, so a tap toggles
            // the views of whatever row that holder currently shows. Only the nested list changes;
            // the label and avatar stay as they are.
            @Override
            public void onClick(View v) {
                // A hidden list (默认收) means the tap expands; a shown list means it collapses.
                if (holde.recycler_tv.getVisibility()!=View.VISIBLE){
                    holde.recycler_tv.setVisibility(View.VISIBLE);

                }else {
                    holde.recycler_tv.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_header;
        RecyclerView recycler_tv;
        RelativeLayout relative;//点击展开
        public Holde(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_header=itemView.findViewById(R.id.iv_header);
            // The nested list is found by the id company_recycler, the same id the top-level row
            // uses. findViewById searches only inside this row's view, so it returns the list in
            // item_company_header.
            recycler_tv=itemView.findViewById(R.id.company_recycler);
            relative=itemView.findViewById(R.id.relative);
        }
    }

}
