package com.td.erp.plugin;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JsPromptResult;

import com.td.erp.AppTest;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hybrid web app's host, and nothing more: a Cordova activity that loads the page config.xml
 * names, and the calls the page makes with cordova.exec(ok, fail, service, action, args), which the
 * JS bridge hands to Cordova's PluginManager.exec. Not a test (no *Test name): run it with
 * {@code mvn test -Dtest=WebAppExample}.
 */
public class WebAppExample extends AppTest {
    /** The web app's main activity, as in a Cordova app (not in the app's manifest). */
    public static class WebAppActivity extends CordovaActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            loadUrl(launchUrl);
        }
    }

    @Test
    public void run() {
        WebAppActivity activity = start().get();
        SystemWebView page = activity.findViewById(100); // the id CordovaActivity gives its web view
        String url = shadowOf(page).getLastLoadedUrl();
        System.out.println("Cordova loaded " + url);
        // cordova.js starts the bridge: prompt("", "gap_init:3"), results come back as evaluated JS
        page.getWebChromeClient().onJsPrompt(page, url, "", "gap_init:3", new JsPromptResult(result -> {
        }));

        exec(page, "IMPlugin", "loginRongyun", "['1','张伟','http://img/1.png','im-token-1','t1']");
        System.out.println("  IM user " + RongIMClient.getInstance().getCurrentUserId()
                + " (" + RongIMClient.getInstance().getCurrentUserInfo().getName() + ")");
        exec(page, "IMPlugin", "turnToTalks", "['2','2','李娜','http://img/2.png','客户A']");
        System.out.println("  opened " + Uri.decode(shadowOf(activity).getNextStartedActivity().getDataString()));
        exec(page, "TDTalkWithIM", "talkForReminder", "[{type:'2',name:'刘洋',id:'4'}]");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null); // after the ERP server's answers
        System.out.println("  opened " + Uri.decode(shadowOf(activity).getNextStartedActivity().getDataString()));
    }

    /** Starts the activity as Robolectric registers it, with the AppCompat theme a manifest would give. */
    static ActivityController<WebAppActivity> start() {
        ActivityController<WebAppActivity> controller = Robolectric.buildActivity(WebAppActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup();
    }

    /** Hands the call to PluginManager.exec as the JS bridge does; prints what Cordova sent back to the page. */
    static void exec(SystemWebView page, String service, String action, String args) {
        String before = shadowOf(page).getLastEvaluatedJavascript();
        page.getCordovaWebView().getPluginManager().exec(service, action, service + action, args);
        String sent = shadowOf(page).getLastEvaluatedJavascript(); // a new string for each evaluation
        System.out.println(service + "." + action + ": sent back " + (sent == before ? "nothing" : sent));
    }
}
