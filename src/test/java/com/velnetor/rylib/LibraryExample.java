package com.velnetor.rylib;

import android.app.Activity;

import com.td.erp.AppTest;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.ui.BaseActivity;
import com.velnetor.rylib.rp.ui.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.wallet.WalletServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's library example: the host app's part of using the wallet screens, under
 * Robolectric against the wallet stand-in. Not a test (no *Test name): run it with
 * {@code mvn -B test -Dtest=LibraryExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void openRealNameCheck() throws Exception {
        // After its own IM login, the host app tells the library who the user is.
        CurrentUser.userId = "1";
        BaseActivity.rongCloudToken = "im-token-1";
        // The wallet client's setting, pointed at the stand-in.
        System.setProperty(WalletClient.BASE_URL_KEY, WalletServer.start());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RealNameActivity.intent(host, RealNameActivity.AuthType.BIND_CARD);
        Activity screen = Robolectric.buildActivity(RealNameActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        System.out.println("Wallet stand-in: " + System.getProperty(WalletClient.BASE_URL_KEY));
        System.out.println("Screen shows: " + AppTest.texts(screen));
    }
}
