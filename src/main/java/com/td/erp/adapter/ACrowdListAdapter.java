/*
 * Shows one row per section, with its title and a nested vertical list of that section's friends
 * driven by an ACrowdChildListAdapter. The selection list is created empty here and passed to
 * every child adapter, and each child mutates it in place. The child callback reassigns the field
 * to the list it reports, which is that same object. Callers read the combined picks through
 * getSelectedFriends.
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
import com.td.erp.bean.ACrowdListBean;
import com.td.erp.bean.ChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of titled sections; every nested child adapter gets this one selectedFriends list,
 * so a selection is shared across sections.
 */
public class ACrowdListAdapter extends RecyclerView.Adapter<ACrowdListAdapter.Holde> {
    Context context;
    List<ACrowdListBean.DataBean> list;
    List<ChildBean> selectedFriends;
    public ACrowdListAdapter(List<ACrowdListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Starts empty, so nothing is preselected; it exists before the first bind hands it to a
        // child adapter.
        this.selectedFriends =new ArrayList<>();
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so root layout_ attributes of the section layout are not
        // applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.frag_adapter_acrowdlist, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.letter.setText(list.get(position).getTitle());
        List<ACrowdListBean.DataBean.ListBean> list1 = list.get(position).getList();
        // A new layout manager on each bind replaces the one a recycled holder carried from an
        // earlier section.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holde.recycler_acrowd.setLayoutManager(linearLayoutManager);
     // A new child adapter is built on every bind, but all of them share selectedFriends, so
     // selections survive rebinding.
     final   ACrowdChildListAdapter aCrowdChildListAdapter = new ACrowdChildListAdapter(list1, context,selectedFriends);
        holde.recycler_acrowd.setAdapter(aCrowdChildListAdapter);
        aCrowdChildListAdapter.setMyCallBack(new ACrowdChildListAdapter.MyCallBack() {
            @Override
            public void toplateId(List<ChildBean> selectedFriends) {
                // The reported list is the one this adapter passed in, so the reassignment keeps
                // the same object; the null check stops a null report from dropping it.
                if(selectedFriends!=null){
                    ACrowdListAdapter.this.selectedFriends=selectedFriends;
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list shared with all child adapters, which holds picks from every section.
     */
    public List<ChildBean> getSelectedFriends() {
        return selectedFriends;
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView letter;
        RecyclerView recycler_acrowd;

        public Holde(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.letter);
            recycler_acrowd = itemView.findViewById(R.id.recycler_acrowd);
        }
    }

    AcrowdCallBack acrowdmyCallBack;

    public void setAcrowdCallBack(AcrowdCallBack acrowdmyCallBack) {
        this.acrowdmyCallBack = acrowdmyCallBack;
    }

    public interface AcrowdCallBack {
        void toplated (List<ChildBean> selectedFriends);
    }
}
