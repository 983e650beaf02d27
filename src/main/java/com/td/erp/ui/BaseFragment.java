/*
 * Fixes the setup order for fragments. The abstract methods are called in the order getViewId,
 * intiview, loadData, so loadData can use the widgets that intiview has found. Subclasses supply
 * all three steps.
 */
package com.td.erp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getViewId, hands the view to intiview, then loadData.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mctx;

    protected abstract int getViewId();

    protected abstract void intiview(View view);

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mctx is the host activity and is set only here, so it is null before onCreateView runs.
        mctx = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewId(), container, false);
        intiview(view);
        loadData();
        return view;
    }

    protected void openActivity(Intent intent) {
        startActivity(intent);
    }
}
