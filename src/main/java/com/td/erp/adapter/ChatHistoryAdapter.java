package com.td.erp.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.bean.SelectQyerpUserByIdBean;
import com.td.erp.http.HttpUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Chat history rows; shows sender info from the message itself, otherwise loads it by sender id.
 */
public class ChatHistoryAdapter extends BaseQuickAdapter<Message,BaseViewHolder> {
    Context context;
    HttpUtils instance;

    public ChatHistoryAdapter(Context context, int layoutResId, List<Message> data) {
        super(layoutResId,  data);
        this.context = context;
        instance = HttpUtils.getInstance();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        UserInfo userInfo = item.getContent().getUserInfo();
        // The row's message, which a lookup below checks before writing its result.
        helper.itemView.setTag(item);
        if (userInfo!=null){
            Glide.with(context).load(item.getContent().getUserInfo().getPortraitUri()).into((CircleImageView) helper.getView(R.id.his_header));
            helper.setText(R.id.history_name, item.getContent().getUserInfo().getName());
        }else {
            // A recycled row drops the sender it showed before, until the lookup answers.
            Glide.with(context).clear((CircleImageView) helper.getView(R.id.his_header));
            helper.setText(R.id.history_name, "");
            // Async lookup; the holder may by then be showing a different message after
            // recycling, so the result is written only while it still shows this one.
            instance.api.getSelectQyerpUserById(item.getSenderUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectQyerpUserByIdBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are ignored, so the row stays without header and name.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SelectQyerpUserByIdBean selectQyerpUserByIdBean) {
                            Integer code = selectQyerpUserByIdBean.getCode();
                            // Only code 200 updates the row; unboxing throws if the code is null.
                            if (code== 200 && helper.itemView.getTag() == item) {
                                Glide.with(context).load(selectQyerpUserByIdBean.getData().getPicUrl()).into((CircleImageView) helper.getView(R.id.his_header));
                                helper.setText(R.id.history_name, selectQyerpUserByIdBean.getData().getUserName());
                            }
                        }

                    });
        }
        // Assumes every message content is a TextMessage; any other type throws
        // ClassCastException.
        TextMessage content = (TextMessage)item.getContent();
        helper.setText(R.id.history_content, content.getContent());
    }
}
