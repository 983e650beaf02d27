/*
 * Connects MessageNotificationActivity to its layout: the constructor finds each view by id in a
 * source view, casts it into the activity's field and routes clicks on tv_back to onViewClicked;
 * unbind undoes this once.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  private View viewTvBack;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Uses the window's decor view as the source, so the lookup covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can remove the click listener.
    viewTvBack = view;
    // The debouncing listener drops repeated clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.stNewMsg = Utils.findRequiredViewAsType(source, R.id.st_new_msg, "field 'stNewMsg'", Switch.class);
    target.stMsgDetail = Utils.findRequiredViewAsType(source, R.id.st_msg_detail, "field 'stMsgDetail'", Switch.class);
    target.stMsgVoice = Utils.findRequiredViewAsType(source, R.id.st_msg_voice, "field 'stMsgVoice'", Switch.class);
    target.stVib = Utils.findRequiredViewAsType(source, R.id.st_vib, "field 'stVib'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.stNewMsg = null;
    target.stMsgDetail = null;
    target.stMsgVoice = null;
    target.stVib = null;

    // Clearing the listener drops the view's reference to the target activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
