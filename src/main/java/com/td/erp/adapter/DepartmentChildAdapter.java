/*
 * Lists the members of one department group, each ChildrenBean row showing a label and a
 * circle-cropped avatar loaded through Glide. Every row is treated as a person, with no type check
 * as in CompanyContactSunAdapter. A tap reports the member through
 * MainHomePresenter.getAddEmpWithAddressBook and then opens a RongIM private chat using the
 * member's id and label.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.EnterpriseBean;
import com.td.erp.presenter.MainHomePresenter;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 部门子Adapter
 */

public class DepartmentChildAdapter extends RecyclerView.Adapter<DepartmentChildAdapter.Holde> {
    Context context;
    List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> list;
    public DepartmentChildAdapter(Context context, List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> list) {
        this.context = context;
            this.list = list;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_child_department,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.tv_partment.setText(list.get(position).getLabel());
        Glide.with(context).load(list.get(position).getPicUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.tv_image);
        holde.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time, but the bean is fetched from the list
                // only now, when the row is tapped.
                EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = list.get(position);
                // A new MainHomePresenter is made for this one tap, and its report call is made
                // before the chat opens.
                new MainHomePresenter().getAddEmpWithAddressBook(childrenBean.getId(),childrenBean.getLabel());
                // getId() is handed over as the chat target id with no conversion, and the label
                // becomes the chat title.
                RongIM.getInstance().startPrivateChat(context,childrenBean.getId(),childrenBean.getLabel());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView tv_image;
        TextView tv_partment;
        RelativeLayout item;
        public Holde(View itemView) {
            super(itemView);
            tv_image=itemView.findViewById(R.id.tv_image);
            tv_partment=itemView.findViewById(R.id.tv_partment);
            item=itemView.findViewById(R.id.item);
        }
    }

}
