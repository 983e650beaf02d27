/*
 * Connects SearchInfoActivity's fields to its layout views and wires the clicks. The constructor
 * finds each required view under the source view, casts it into the activity field, and attaches a
 * debouncing listener that forwards to onViewClicked for the seven clickable views. It also keeps
 * its own references to the clickable views, so that unbind can detach their listeners after
 * clearing the activity's fields. unbind may run only once.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker for bindings already cleared.
     */
    private SearchInfoActivity target;

    /**
     * Kept apart from the activity's fields because unbind clears those fields first and still
     * needs the views to remove their listeners.
     */
    private View tvCancelView;
    private View tvClearAllView;
    private View tvPersonView;
    private View tvCompanyView;
    private View tvGroupView;
    private View tvChatView;
    private View tvProView;

    @UiThread
    public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception that is thrown when the view or its cast
        // is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Rapid repeated taps are filtered out before doClick forwards the view to the activity's
        // single click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onViewClicked'");
        target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
        tvClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
        target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        tvPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        tvCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
        target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
        tvGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tvPro' and method 'onViewClicked'");
        target.tvPro = Utils.castView(view, R.id.tv_pro, "field 'tvPro'", TextView.class);
        tvProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no click handler, so they are only looked up, cast and assigned.
        target.searchTF = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTF'", EditText.class);
        target.rwSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'rwSearch'", RecyclerView.class);
        target.lyHeader = Utils.findRequiredViewAsType(source, R.id.search_header, "field 'lyHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInfoActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping the views after unbinding.
        target.tvCancel = null;
        target.tvClearAll = null;
        target.tvPerson = null;
        target.tvCompany = null;
        target.tvGroup = null;
        target.tvChat = null;
        target.tvPro = null;
        target.searchTF = null;
        target.rwSearch = null;
        target.lyHeader = null;

        // Removing each listener drops the view's reference to the listener, which itself refers
        // back to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvClearAllView.setOnClickListener(null);
        tvClearAllView = null;
        tvPersonView.setOnClickListener(null);
        tvPersonView = null;
        tvCompanyView.setOnClickListener(null);
        tvCompanyView = null;
        tvGroupView.setOnClickListener(null);
        tvGroupView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        tvProView.setOnClickListener(null);
        tvProView = null;
    }
}
