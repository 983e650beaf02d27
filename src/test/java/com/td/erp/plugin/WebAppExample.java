package com.td.erp.plugin;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hybrid web app's part, and nothing more: a Cordova host activity, IMPlugin initialised
 * through Cordova, and the calls the web app makes with cordova.exec(ok, fail, "IMPlugin", action,
 * args). Not a test (no *Test name): run it with {@code mvn test -Dtest=WebAppExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppExample {
    @Test
    public void run() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        CordovaPlugin plugin = new IMPlugin();
        plugin.privateInitialize("IMPlugin", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());

        plugin.execute("loginRongyun", new JSONArray("['1','张伟','http://img/1.png','im-token-1','t1']"), new CallbackContext("1", null));
        System.out.println("loginRongyun: IM user " + RongIMClient.getInstance().getCurrentUserId()
                + " (" + RongIMClient.getInstance().getCurrentUserInfo().getName() + ")");

        plugin.execute("turnToTalks", new JSONArray("['2','2','李娜','http://img/2.png','客户A']"), new CallbackContext("2", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("turnToTalks: started " + started.getAction() + " " + started.getData()
                + "\n  (chat with " + started.getData().getQueryParameter("targetId")
                + ", title " + started.getData().getQueryParameter("title") + ")");
    }
}
