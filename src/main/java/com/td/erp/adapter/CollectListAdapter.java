/*
 * Shows saved entries as image rows when getType is 3 and as text rows for any other type, each
 * with a time and a friend name. Every row sits in a horizontal scroll view. When the finger
 * lifts, a scroll of 130 or more snaps the item open by its content width and records the position
 * in markList; a smaller scroll snaps it shut and drops the record. Binding restores that state
 * from markList. The delete button shows unless canScroll is "0", and taps on the content and on
 * the delete button go, with the bind-time position, to two separate listeners.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;
import com.td.erp.bean.GetCollectListBean;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    Context context;
    List<GetCollectListBean.DataBean> list;
    /**
     * Positions of rows left open, kept as strings so that remove(position + "") removes by value;
     * on a List of Integer, remove(int) would remove by index instead.
     */
    List<String> markList = new ArrayList<>();
    /**
     * Forced onto each row's content layout at every bind; an open row is scrolled by that
     * layout's measured width.
     */
    int width;
    String canScroll = "0"; // 0不能删除 1 可以删除
    /**
     * Receives taps on a row's content; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener = null;
    /**
     * Receives taps on the delete button; it uses the same interface as the row listener but is
     * kept separate, so the caller can tell the two actions apart.
     */
    private OnItemClickListener delectOnItemClickListener = null;

    public CollectListAdapter(List<GetCollectListBean.DataBean> list, Context context, int width,String canScroll) {
        this.context = context;
        this.list = list;
        this.width = width;
        this.canScroll = canScroll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated, each without a parent, and only the one matching viewType is
        // kept in a holder.
        View showPic = LayoutInflater.from(context).inflate(R.layout.item_pic_collect, null);
        View showTxt = LayoutInflater.from(context).inflate(R.layout.item_text_collect, null);
        // viewType comes from getItemViewType, so type 3 gets the image holder and every other
        // type gets the text holder.
        if (viewType == 3) {
            PicHolder myViewHolder = new PicHolder(showPic);
            return myViewHolder;
        } else {
            TextHoder myViewHolder = new TextHoder(showTxt);
            return myViewHolder;
        }


    }

    @Override
    public int getItemViewType(int position) {
        //类型
        int type = list.get(position).getType();
        // Each distinct type value is its own view type, so holders are recycled only between rows
        // of equal type, even though all types other than 3 share TextHoder.
        return type;
    }

    public class PicHolder extends RecyclerView.ViewHolder {
        HorizontalScrollView picScroll;
        RelativeLayout picLayout;
        ImageView pic;
        TextView picTime;
        TextView picName;
        TextView delectBT;

        public PicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic_collect_pic);
            picName = itemView.findViewById(R.id.pic_collcet_name);
            picTime = itemView.findViewById(R.id.pic_collect_time);
            picLayout = itemView.findViewById(R.id.re_pic_collect);
            picScroll = itemView.findViewById(R.id.hsv_pic);
            delectBT = itemView.findViewById(R.id.collect_delect);
        }
    }

    public class TextHoder extends RecyclerView.ViewHolder {
        HorizontalScrollView txtScroll;
        TextView textcollect;
        TextView texttime;
        TextView textName;
        RelativeLayout textLayout;
        TextView delectBT;

        public TextHoder(View itemView) {
            super(itemView);
            textcollect = itemView.findViewById(R.id.text_collect_text);
            textName = itemView.findViewById(R.id.text_collcet_name);
            texttime = itemView.findViewById(R.id.text_collect_time);
            textLayout = itemView.findViewById(R.id.re_text_collect);
            txtScroll = itemView.findViewById(R.id.hsv_text);
            delectBT = itemView.findViewById(R.id.collect_delect);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //图片
        final GetCollectListBean.DataBean dataBean = list.get(position);
        // This is the same test as in onCreateViewHolder, so the cast matches the holder created
        // for this row's type.
        if (dataBean.getType() == 3) {
            final PicHolder picHolder = (PicHolder) holder;
            // For image entries, content is the source that Glide loads, circle-cropped.
            Glide.with(context).load(list.get(position).getContent()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(picHolder.pic);
            picHolder.picTime.setText(dataBean.getGmtCreate());
            picHolder.picName.setText(dataBean.getFriendName());
            // getWidth is 0 until the layout has been measured, so a marked row bound before its
            // first layout stays closed.
            if (markList.contains(position + "")) {
                picHolder.itemView.scrollTo(picHolder.picLayout.getWidth(), 0);
            } else {
                picHolder.itemView.scrollTo(0, 0);
            }
            // Any value other than "0", such as "1", shows the button; a null canScroll throws
            // here.
            if (canScroll.equals("0")) {
                picHolder.delectBT.setVisibility(View.GONE);
            } else {
                picHolder.delectBT.setVisibility(View.VISIBLE);
            }
            picHolder.picLayout.getLayoutParams().width = width;


            // Only ACTION_UP is acted on, and returning false leaves the scroll view to handle the
            // drag itself.
            picHolder.picScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int scrollx = picHolder.picScroll.getScrollX();
                        int width = picHolder.picLayout.getWidth();
                        // For example, letting go at scrollX 150 opens the row and marks it, while
                        // letting go at 100 closes it and removes the mark.
                        if (scrollx >= 130) {
                            picHolder.itemView.scrollTo(width, 0);
                            // Marked once however often it is swiped open, so one remove clears it.
                            if (!markList.contains(position + ""))
                                markList.add(position + "");
                        } else {
                            picHolder.itemView.scrollTo(0, 0);
                            if (markList.contains(position + ""))
                                markList.remove(position + "");
                        }
                    }
                    return false;
                }
            });
            picHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }

                }
            });
            picHolder.delectBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delectOnItemClickListener != null) {
                        // Neither list nor markList changes here; any change to the rows has to
                        // come from the caller.
                        delectOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            //文字
            final TextHoder textHoder = (TextHoder) holder;
            textHoder.textcollect.setText(dataBean.getContent());
            textHoder.texttime.setText(dataBean.getGmtCreate());
            textHoder.textName.setText(dataBean.getFriendName());

            // Text rows restore and record the open state exactly as image rows do.
            if (markList.contains(position + "")) {
                textHoder.itemView.scrollTo(textHoder.textLayout.getWidth(), 0);
            } else {
                textHoder.itemView.scrollTo(0, 0);
            }

            textHoder.textLayout.getLayoutParams().width = width;
            if (canScroll.equals("0")) {
                textHoder.delectBT.setVisibility(View.GONE);
            } else {
                textHoder.delectBT.setVisibility(View.VISIBLE);
            }
            // Uses the same threshold and marking as the image row's listener.
            textHoder.txtScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int scrollx = textHoder.txtScroll.getScrollX();
                        int width = textHoder.textLayout.getWidth();
                        if (scrollx >= 130) {
                            textHoder.itemView.scrollTo(width, 0);
                            if (!markList.contains(position + ""))
                                markList.add(position + "");
                        } else {
                            textHoder.itemView.scrollTo(0, 0);
                            if (markList.contains(position + ""))
                                markList.remove(position + "");
                        }
                    }
                    return false;
                }
            });
            textHoder.textLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            textHoder.delectBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delectOnItemClickListener != null) {
                        delectOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

        }


    }

    /**
     * A later call replaces the earlier listener, and null turns row taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Registers the delete-button listener, which is separate from the row listener.
     */
    public void setDelectOnItemClickListener(OnItemClickListener delectOnItemClickListener) {
        this.delectOnItemClickListener = delectOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shared by both listeners; position is the row's index in the list given to the constructor,
     * as of its last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface delectOnItemClickListener {
        void onItemClick(View v, int position);
    }
}
