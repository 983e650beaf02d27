package com.td.erp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnetor.rylib.rp.http.WalletClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import stubs.erp.ErpServer;
import stubs.wallet.WalletServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the ERP stand-in server with fresh data on one port for the whole run
 * (HttpUtils reads the base URL once), the wallet stand-in, and user "1" logged in to both.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    private static ErpServer erp;

    @Before
    public void startServers() throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        serve(data -> {
        });
        BaseApp.sharedPreferences.edit().putString("baseUrl", erp.baseUrl()).putString("userId", "1")
                .putString("token", "t1").commit();
        System.setProperty(WalletClient.BASE_URL_KEY, WalletServer.start());
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("1", "张伟", null));
        RongIM.connect("im-token-1", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** Runs what the test left posted, such as ButterKnife's re-enabling of clicks. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Serves the default data, changed by change, on the run's one port. */
    protected static void serve(Consumer<JsonObject> change) throws IOException {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                ErpServer.class.getResourceAsStream("/erp-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        if (erp != null) {
            erp.stop();
        }
        erp = ErpServer.start(new StringReader(data.toString()), port);
    }

    /** Stops the ERP stand-in, so the app's requests fail as with the network down. */
    protected static void serverDown() {
        erp.stop();
        erp = null;
    }

    /** Runs the main looper until the condition holds, as server answers arrive from other threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** The texts of the visible views under root, in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view under root whose text is exactly text, to click it as the user would. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
