/*
 * Renders the leaf level of the company address book, where each ChildrenBeanXX row shows a label
 * and a circle-cropped avatar loaded by Glide. A tap acts on the entry's type string. Type "5"
 * reports the contact through MainHomePresenter and then opens a RongIM private chat with it. Type
 * "3" opens DepartmentActivity with the whole bean as the "list" extra, and any other type does
 * nothing.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.td.erp.ui.activity.DepartmentActivity;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 公司通讯录子子适配器
 */

public class CompanyContactSunAdapter extends RecyclerView.Adapter<CompanyContactSunAdapter.Holde> {
    Context context;
    List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> children;
    public CompanyContactSunAdapter(List<EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> children, Context context) {
        this.children = children;
        this.context = context;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_company_member_details,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.tv_name.setText(children.get(position).getLabel());
        Glide.with(context).load(children.get(position).getPicUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.iv_header);
        //点击打开聊天
        holde.item.setOnClickListener(new View.OnClickListener() {
            // The handler reads children at click time, using the position captured when the row
            // was bound.
            @Override
            public void onClick(View v) {
                // getType() must not be null, since equals is called on it. The two strings are
                // tested in turn, so an entry takes at most one branch.
                if (children.get(position).getType().equals("5")){
                    Log.e("OoOOK",children.get(position).getId()+children.get(position).getLabel());
                    new MainHomePresenter().getAddEmpWithAddressBook(children.get(position).getId(),children.get(position).getLabel());
                    // Appending "" turns the id into the String target id that startPrivateChat
                    // takes, whatever type getId() returns. The label becomes the chat title.
                    RongIM.getInstance().startPrivateChat(context,children.get(position).getId()+"",children.get(position).getLabel());
                }else if (children.get(position).getType().equals("3")){//部门
                    EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = children.get(position);
                    Intent intent=new Intent(context, DepartmentActivity.class);
                    // Passing the bean to putExtra requires it to be Serializable or Parcelable.
                    // The department entry travels under the key "list".
                    intent.putExtra("list",childrenBeanXX);
                    // No new-task flag is set, so the context given to the constructor must be an
                    // Activity for this start to work.
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView iv_header;
        TextView tv_name;
        RelativeLayout item;
        public Holde(View itemView) {
            super(itemView);
            iv_header=itemView.findViewById(R.id.iv_header);
            tv_name=itemView.findViewById(R.id.tv_name);
            item=itemView.findViewById(R.id.item);
        }
    }

}
