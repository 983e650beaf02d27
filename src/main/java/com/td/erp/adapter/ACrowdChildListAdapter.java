package com.td.erp.adapter;

import android.content.Context;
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
import com.td.erp.bean.ACrowdListBean;
import com.td.erp.bean.ChildBean;

import java.util.List;

/**
 * Lists one group's friends with a check mark; the selection list ccccs is shared with the caller
 * and mutated here.
 */
public class ACrowdChildListAdapter extends RecyclerView.Adapter<ACrowdChildListAdapter.Holde> {
    Context context;
    List<ACrowdListBean.DataBean.ListBean> list;
    List<ChildBean> ccccs ;

    /**
     * ccccs must be non-null and mutable, since clicks add to and remove from it directly.
     */
    public ACrowdChildListAdapter(List<ACrowdListBean.DataBean.ListBean> list, Context context,List<ChildBean> ccccs) {
        this.list = list;
        this.context = context;
        this.ccccs=ccccs;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.frag_adapter_acord, null);
        Holde holde = new Holde(inflate);
        return holde;
    }
    @Override
    public void onBindViewHolder( Holde holde, final int position) {

        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.A_crowd);
        holde.A_Crowd_text.setText(list.get(position).getFriendNickName());

        // Reset both marks first because holders are recycled and may still show another row's
        // state.
        holde.A_crowd_image.setVisibility(View.GONE);
        holde.A_Crowd_image.setVisibility(View.VISIBLE);

        final String friendId = list.get(position).getFriendId();
        final String friendNickName = list.get(position).getFriendNickName();

        // Matching is by friendId, so a null friendId in ccccs throws here.
        for (ChildBean cc:ccccs) {
            if(cc.getFriendId().equals(friendId)){
                holde.A_Crowd_image.setVisibility(View.GONE);
                holde.A_crowd_image.setVisibility(View.VISIBLE);
            }
        }

        holde.relative_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read the shared list at click time, since other child adapters may have
                // changed it since binding.
                boolean bol = false;
                for (ChildBean cc:ccccs) {
                    if(cc.getFriendId().equals(friendId)){
                        bol=true;
                    }
                }
                if (bol==false){
                    holde.A_Crowd_image.setVisibility(View.GONE);
                    holde.A_crowd_image.setVisibility(View.VISIBLE);
                    ChildBean childBean = new ChildBean();
                    childBean.setFriendId(list.get(position).getFriendId());
                    childBean.setFriendNickName(list.get(position).getFriendNickName());
                    ccccs.add(childBean);
                    Log.e("wwwwww", "onClick: "+childBean.toString() );
                } else {
                    holde.A_crowd_image.setVisibility(View.GONE);
                    holde.A_Crowd_image.setVisibility(View.VISIBLE);

                    // Keeps the last match; only one entry is removed even if duplicates exist.
                    ChildBean childBean1 =null;
                    for (int i = 0; i <ccccs.size() ; i++) {
                        ChildBean childBean = ccccs.get(i);
                        if(friendId.equals(childBean.getFriendId())){
                        childBean1 = childBean;
                        }
                    }
                    if(childBean1!=null)
                      ccccs.remove(childBean1);
                }
                // Passes the same list instance, not a copy, to the listener.
                if (myCallBack != null) {
                    myCallBack.toplateId(ccccs);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live shared list, not a snapshot.
     */
    public List<ChildBean> getCcccs() {
        return ccccs;
    }

    public class Holde extends RecyclerView.ViewHolder {
        ImageView A_crowd;
        TextView A_Crowd_text;
        ImageView A_Crowd_image;
        ImageView A_crowd_image;
        RelativeLayout relative_layout;

        public Holde(View itemView) {
            super(itemView);
            relative_layout = itemView.findViewById(R.id.relative_layout);
            A_Crowd_image = itemView.findViewById(R.id.A_Crowd_image);
            A_Crowd_text = itemView.findViewById(R.id.A_Crowd_text);
            A_crowd_image = itemView.findViewById(R.id.A_crowd_image);
            A_crowd = itemView.findViewById(R.id.A_crowd);
        }
    }

    MyCallBack myCallBack;

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public interface MyCallBack {
        void toplateId(List<ChildBean> ccccs);
    }
}
