/*
 * Lists the groups inside one department entry. Each ChildrenBeanX row shows its label as a header
 * and a nested vertical list of its ChildrenBean members, drawn by DepartmentChildAdapter. A row
 * with an empty label hides the header, so its members appear with no title above them.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.EnterpriseBean;

import java.util.List;

/**
 *   部门Adapter
 */

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.Holde> {
    Context context;
    List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> list;
    public DepartmentAdapter(List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_department,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, int position) {
        holde.tv_partment.setText(list.get(position).getLabel());
        // The text is set before this check. getLabel() must not be null, because length() is
        // called on it. An empty label gives length 0 and a GONE header; a label of one or more
        // characters makes it VISIBLE. Both branches set visibility, so a recycled row never keeps
        // the previous group's state.
        if (list.get(position).getLabel().length()>0){
            holde.tv_partment.setVisibility(View.VISIBLE);
        }else {
            holde.tv_partment.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.recycler_child.setLayoutManager(linearLayoutManager);
        List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children
                = list.get(position).getChildren();
        // DepartmentChildAdapter takes the context first and the list second, the reverse of the
        // other adapters here.
        DepartmentChildAdapter departmentChildAdapter=new DepartmentChildAdapter(context,children);
        holde.recycler_child.setAdapter(departmentChildAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView tv_partment;
        RecyclerView recycler_child;
        public Holde(View itemView) {
            super(itemView);
            tv_partment=itemView.findViewById(R.id.tv_partment);
            recycler_child=itemView.findViewById(R.id.recycler_child);

        }
    }

}
