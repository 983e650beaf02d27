/*
 * Lists quick-reply message texts and reports a tap on a text back to the caller through
 * OnItemClickListener, with the row position. The adapter takes no action of its own on a tap, so
 * whatever happens next is decided by the listener.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.bean.GetListByMapBean;

import java.util.List;

public class MessageQuickAdapter extends RecyclerView.Adapter<MessageQuickAdapter.Holde> {
    Context context;
    List<GetListByMapBean.DataBean> list;
    /**
     * Null until setOnItemClickListener is called, and taps made before then are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public MessageQuickAdapter(Context context, List<GetListByMapBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_msg_quick, null);
        Holde holde = new Holde(inflate);
        return holde;
    }

    @Override
    public void onBindViewHolder(Holde holde, final int position) {
        holde.tv_msg.setText(list.get(position).getMsg());
        // The position passed on is the one captured when the row was bound, so the caller can
        // index its own copy of the list with it.
        holde.tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holde extends RecyclerView.ViewHolder {
        TextView tv_msg;

        public Holde(View itemView) {
            super(itemView);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * The callback receives the tapped TextView and the position of its row.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
