/*
 * Binds each friend of one section to a row with a round avatar, the nickname and a two-image
 * check mark, and toggles that friend in selectedFriends when the row is tapped. Selection is
 * decided by friendId, and both binding and clicking scan the shared list. A pick made through any
 * adapter that holds the same list therefore shows here on the next bind. After each toggle, the
 * list object itself goes to MyCallBack if one was set with setMyCallBack; without a callback the
 * list still changes.
 */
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
 * Lists one group's friends with a check mark; the selection list selectedFriends is shared with
 * the caller and mutated here.
 */
public class ACrowdChildListAdapter extends RecyclerView.Adapter<ACrowdChildListAdapter.Holde> {
    Context context;
    List<ACrowdListBean.DataBean.ListBean> list;
    List<ChildBean> selectedFriends ;

    /**
     * selectedFriends must be non-null and mutable, since clicks add to and remove from it
     * directly.
     */
    public ACrowdChildListAdapter(List<ACrowdListBean.DataBean.ListBean> list, Context context,List<ChildBean> selectedFriends) {
        this.list = list;
        this.context = context;
        this.selectedFriends=selectedFriends;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the item layout's root are not
        // applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.frag_adapter_acord, null);
        Holde holde = new Holde(inflate);
        return holde;
    }
    @Override
    public void onBindViewHolder( Holde holde, final int position) {

        Glide.with(context).load(list.get(position).getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holde.A_crowd);
        holde.A_Crowd_text.setText(list.get(position).getFriendNickName());

        // A recycled holder may still show another friend's check mark, so the row is reset to the
        // unselected look first; the loop below turns the mark back on for a match.
        holde.A_crowd_image.setVisibility(View.GONE);
        holde.A_Crowd_image.setVisibility(View.VISIBLE);

        final String friendId = list.get(position).getFriendId();

        // Matching is by friendId, so a null friendId in selectedFriends throws here.
        for (ChildBean cc:selectedFriends) {
            if(cc.getFriendId().equals(friendId)){
                holde.A_Crowd_image.setVisibility(View.GONE);
                holde.A_crowd_image.setVisibility(View.VISIBLE);
            }
        }

        // The listener captures holde, friendId and the bind-time position, and it is replaced on
        // each bind.
        holde.relative_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Membership is checked again at tap time rather than taken from the bind, since
                // the shared list may have changed in between.
                boolean alreadySelected = false;
                for (ChildBean cc:selectedFriends) {
                    if(cc.getFriendId().equals(friendId)){
                        alreadySelected=true;
                    }
                }
                if (alreadySelected==false){
                    holde.A_Crowd_image.setVisibility(View.GONE);
                    holde.A_crowd_image.setVisibility(View.VISIBLE);
                    // Only friendId and nickname are copied into the new entry.
                    ChildBean childBean = new ChildBean();
                    childBean.setFriendId(list.get(position).getFriendId());
                    childBean.setFriendNickName(list.get(position).getFriendNickName());
                    selectedFriends.add(childBean);
                    Log.e("wwwwww", "onClick: "+childBean.toString() );
                } else {
                    holde.A_crowd_image.setVisibility(View.GONE);
                    holde.A_Crowd_image.setVisibility(View.VISIBLE);

                    // If several entries carry this friendId, the loop keeps the last one and only
                    // that one is removed; normally there is just one, because an add happens only
                    // when none exists.
                    ChildBean match =null;
                    for (int i = 0; i <selectedFriends.size() ; i++) {
                        ChildBean childBean = selectedFriends.get(i);
                        if(friendId.equals(childBean.getFriendId())){
                        match = childBean;
                        }
                    }
                    if(match!=null)
                      selectedFriends.remove(match);
                }
                // The caller receives the live list, so any change it makes alters what this
                // adapter shows.
                if (myCallBack != null) {
                    myCallBack.toplateId(selectedFriends);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the shared list itself; editing it changes which rows show as selected.
     */
    public List<ChildBean> getSelectedFriends() {
        return selectedFriends;
    }

    /**
     * A_crowd_image is the selected mark and A_Crowd_image the unselected one; the names differ
     * only in case.
     */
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

    /**
     * Null until setMyCallBack is called; until then, taps update the list without notifying
     * anyone.
     */
    MyCallBack myCallBack;

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public interface MyCallBack {
        void toplateId(List<ChildBean> selectedFriends);
    }
}
