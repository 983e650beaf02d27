/*
 * Displays the personal center as a bundled web page. intiview embeds an AgentWeb view that fills
 * rl_content, hides the loading indicator, and loads the local index.html at its #/My route.
 */
package com.td.erp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.just.agentweb.AgentWeb;
import com.td.erp.R;
import com.td.erp.ui.BaseFragment;

public class PersonCenterFragment extends BaseFragment {
    private RelativeLayout rlContent;
    private AgentWeb mAgentWeb;
    @Override
    protected void intiview(View view) {
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        // The page comes from the app's assets, so no network is needed to load the shell.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlContent, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/www/dist/index.html#/My");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_person_center;
    }

    @Override
    protected void loadData() {

    }
}
