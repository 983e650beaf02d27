package com.td.erp.ui;

import com.td.erp.AppTest;
import com.td.erp.R;
import com.td.erp.ui.activity.MainHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class MainHomeActivityTest extends AppTest {
    @Test
    public void launcherShowsChatHome() {
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.home_et_search).isShown());
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList("消息", "我的")));
    }
}
