/*
 * Lists applications, each row with avatar, name and a status area driven by the item's STATUS. 0
 * shows refuse and consent buttons, 2 shows denied, 1 shows agreed, and any other value shows the
 * agreed label relabeled as expired. Tapping a button on a pending row switches the row's views at
 * once and reports the decision through SelectMyCallBack with "0" for refuse and "1" for consent.
 * The callback must be set through setSelectMyCallBack before a pending row is tapped, since both
 * handlers call it directly.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.SelectMyBeAppliedListBean;

import java.util.List;

public class SelectMyBeAppliedAdapter extends RecyclerView.Adapter<SelectMyBeAppliedAdapter.Holde> {

    List<SelectMyBeAppliedListBean.DataBean> list;
    Context context;

    SelectMyCallBack selectMyCallBack;//处理申请回调

    /**
     * Receives, in order, the applicant ID, the applied-to ID, the record ID, the user name and
     * the decision string "0" or "1".
     */
    public interface SelectMyCallBack {
        void toplateId(String applicantId, String beAppliedId, String id, String name, String status);
    }

    public void setSelectMyCallBack(SelectMyCallBack selectMyCallBack) {
        this.selectMyCallBack = selectMyCallBack;
    }

    public SelectMyBeAppliedAdapter(List<SelectMyBeAppliedListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SelectMyBeAppliedAdapter.Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params declared on the row's root are not
        // resolved against the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.frag_adapter_selectmybeapp, null);
        SelectMyBeAppliedAdapter.Holde holde = new SelectMyBeAppliedAdapter.Holde(v);
        return holde;
    }

    @Override
    public void onBindViewHolder(SelectMyBeAppliedAdapter.Holde holde, int position) {
        // CircleCrop makes Glide crop the avatar to a circle, so a plain ImageView is enough in
        // the layout.
        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.firdend_child_image);
        holde.firdend_child_text.setText(list.get(position).getUser_name());
        // An expired row below relabels this view; every other row shows it as agreed.
        holde.AGRD_Agreed.setText("已同意");
        if (list.get(position).getSTATUS()==0){
            holde.refuse.setVisibility(View.VISIBLE);
            holde.consent.setVisibility(View.VISIBLE);
            holde.refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row switches to its refused look before the callback runs. The item's
                    // STATUS in list is not changed by this handler.
                    holde.consent.setVisibility(View.GONE);
                    holde.AGRD_Agreed.setVisibility(View.GONE);
                    holde.refuse.setVisibility(View.GONE);
                    holde.Denied.setVisibility(View.VISIBLE);
                    // position is the value captured when the row was bound; it picks the item
                    // whose IDs are passed on.
                    selectMyCallBack.toplateId(list.get(position).getApplicant_id(), list.get(position).getBe_applied_id(), list.get(position).getId(), list.get(position).getUser_name(),"0");
                }
            });
            holde.consent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the refuse handler but shows the agreed label and passes "1".
                    holde.consent.setVisibility(View.GONE);
                    holde.AGRD_Agreed.setVisibility(View.VISIBLE);
                    holde.refuse.setVisibility(View.GONE);
                    holde.Denied.setVisibility(View.GONE);
                    selectMyCallBack.toplateId(list.get(position).getApplicant_id(), list.get(position).getBe_applied_id(), list.get(position).getId(), list.get(position).getUser_name(),"1");
                }
            });
        }else if (list.get(position).getSTATUS()==2){
            holde.consent.setVisibility(View.GONE);
            holde.AGRD_Agreed.setVisibility(View.GONE);
            holde.refuse.setVisibility(View.GONE);
            holde.Denied.setVisibility(View.VISIBLE);
        }else if (list.get(position).getSTATUS()==1){
            holde.AGRD_Agreed.setVisibility(View.VISIBLE);
            holde.consent.setVisibility(View.GONE);
            holde.refuse.setVisibility(View.GONE);
            holde.Denied.setVisibility(View.GONE);
        }else{
            holde.AGRD_Agreed.setVisibility(View.VISIBLE);
            holde.AGRD_Agreed.setText("已过期");
            holde.consent.setVisibility(View.GONE);
            holde.refuse.setVisibility(View.GONE);
            holde.Denied.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows list's size; changes to that list appear only after the owner notifies
        // the adapter.
        return list.size();
    }

    /**
     * Holds the six views found by id once per created row, so binds reuse them without further
     * lookups.
     */
    public class Holde extends RecyclerView.ViewHolder {
        TextView refuse;
        TextView consent;
        TextView Denied;
        ImageView firdend_child_image;
        TextView firdend_child_text;
        TextView AGRD_Agreed;

        public Holde(View itemView) {
            super(itemView);
            refuse = itemView.findViewById(R.id.refuse);
            consent=itemView.findViewById(R.id.consent);
            Denied=itemView.findViewById(R.id.Denied);
            firdend_child_image=itemView.findViewById(R.id.firdend_child_image);
            firdend_child_text=itemView.findViewById(R.id.firdend_child_text);
            AGRD_Agreed=itemView.findViewById(R.id.AGRD_Agreed);
        }
    }
}
