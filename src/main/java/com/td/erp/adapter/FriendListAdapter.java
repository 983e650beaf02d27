/*
 * Shows each friend group as a collapsible block. A header holds the group name and two arrow
 * icons, and below it a nested vertical list of the group's FriendListChildBean entries is drawn
 * by FriendListChildAdapter. Tapping the header expands or collapses the list and swaps the
 * arrows. A long press opens a dialog at the bottom of the screen that offers group management.
 * Groups with no members hide their header entirely.
 */
package com.td.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.FriendListBean;
import com.td.erp.ui.activity.GroupManagerActivity;

import java.util.List;

/**
 * 全部好友列表
 */

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.Holde> {
    Context context;
    List<FriendListBean.DataBean> list;
    public FriendListAdapter(List<FriendListBean.DataBean> list, Context context) {
            this.list = list;
            this.context = context;
    }


    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.frag_adapter_fridendlist,null);
        Holde holde=new Holde(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(final Holde holde, int position) {

        holde.firdend_text.setText(list.get(position).getGroupName());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.recycler_zi.setLayoutManager(linearLayoutManager);
        // getData() must not be null, since its size is read below. A new child adapter per bind
        // keeps a recycled row from showing another group's members.
        List<FriendListBean.FriendListChildBean> data = list.get(position).getData();
        FriendListChildAdapter friendListChildAdapte=new FriendListChildAdapter(context,data);

        holde.recycler_zi.setAdapter(friendListChildAdapte);
        // A recycled row starts expanded, as a new one does, whatever group it showed before.
        holde.recycler_zi.setVisibility(View.VISIBLE);
        holde.firdend_image.setVisibility(View.VISIBLE);
        holde.firdend_image_o.setVisibility(View.GONE);
        // An empty group gets a GONE header: data of size 0 gives GONE, and size 1 or more gives
        // VISIBLE. Empty groups therefore take no header space and cannot be tapped or
        // long-pressed.
        if (data.size()<1){
            holde.Lin_fridend.setVisibility(View.GONE);
        }else {
            holde.Lin_fridend.setVisibility(View.VISIBLE);
        }

        //点击收起/展开
        holde.Lin_fridend.setOnClickListener(new View.OnClickListener() {
            // The click and long-click listeners are replaced on each bind and capture the final
            // holder, so they act on the row that holder currently shows.
            @Override
            public void onClick(View v) {
                // This toggles the list together with the two arrow icons, so exactly one of
                // firdend_image and firdend_image_o is visible after each tap. A shown list means
                // the tap collapses; a hidden list means it expands.
                if (holde.recycler_zi.getVisibility()==View.VISIBLE){
                    holde.recycler_zi.setVisibility(View.GONE);
                    holde.firdend_image.setVisibility(View.GONE);
                    holde.firdend_image_o.setVisibility(View.VISIBLE);

                }else {
                    holde.recycler_zi.setVisibility(View.VISIBLE);
                    holde.firdend_image.setVisibility(View.VISIBLE);
                    holde.firdend_image_o.setVisibility(View.GONE);
                }

            }
        });
        //长按好友列表,出现弹框
        holde.Lin_fridend.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupWindow(v);
                // Returning true consumes the long press, so the header's click listener does not
                // also fire and toggle the list.
                return true;
            }
        });
    }
    //长按好友列表,出现弹框
    private void showPopupWindow(View view) {
        // Builds a new AlertDialog around activity_pop_group on each long press. group_manager
        // opens GroupManagerActivity and then closes the dialog; back_finish only closes it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.activity_pop_group, null,false);

        //设定自定义view
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(popupView).create();

        TextView group_manager= popupView.findViewById(R.id.group_manager);
        TextView back_finish=popupView.findViewById(R.id.back_finish);

        group_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No new-task flag is set, so the adapter's context must be an Activity for this
                // start to work.
                context.startActivity(new Intent(context,GroupManagerActivity.class));
                dialog.dismiss();
            }
        });
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dialog.dismiss();
            }
        });

        // The window exists as soon as the dialog is created, so gravity can be set before show.
        // BOTTOM places the dialog at the foot of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
        //注意要在Show之后Attr才有效果
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the header layout Lin_fridend with the group name and both arrow icons, plus
     * recycler_zi for the members. Bind shows firdend_image and hides firdend_image_o, which marks
     * the expanded state.
     */
    public class Holde extends RecyclerView.ViewHolder {
        ImageView  firdend_image_o;
        TextView firdend_text;
        RecyclerView recycler_zi;
        LinearLayout  Lin_fridend;
        ImageView firdend_image;
        public Holde(View itemView) {
            super(itemView);
            firdend_image_o=itemView.findViewById(R.id.firdend_image_o);
            Lin_fridend=itemView.findViewById(R.id.Lin_fridend);
            recycler_zi=itemView.findViewById(R.id.recycler_zi);
            firdend_image=itemView.findViewById(R.id.firdend_image);
            firdend_text=itemView.findViewById(R.id.firdend_text);
        }
    }

}
