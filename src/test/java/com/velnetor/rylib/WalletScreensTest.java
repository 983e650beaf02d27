/*
 * Tests the wallet library's screens against the wallet server. It covers the real-name check, the
 * payment password, bank card binding and the service page. Each test sets the user and IM token
 * first. It then walks the screens: next takes the intent each screen started and builds the
 * following activity from it. The code request's result is not typed by hand: textedCode and
 * codeDialog read the screen's private fields by reflection, and WalletServer returns the code it
 * sent. Binding runs third (card number), first (bank and phone), second (holder and phone), then
 * third again showing success.
 */
package com.velnetor.rylib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.td.erp.AppTest;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.CodeModel;
import com.velnetor.rylib.rp.ui.AddCardFirsstActivity;
import com.velnetor.rylib.rp.ui.AddCardSecondActivity;
import com.velnetor.rylib.rp.ui.AddCardThirdActivity;
import com.velnetor.rylib.rp.ui.BaseActivity;
import com.velnetor.rylib.rp.ui.RealNameActivity;
import com.velnetor.rylib.rp.ui.RealNameActivity.AuthType;
import com.velnetor.rylib.rp.ui.ServiceActivity;
import com.velnetor.rylib.rp.ui.SettingPswdActivity;
import com.velnetor.rylib.rp.widget.FloatingLabelTextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubs.wallet.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet screens against the wallet stand-in, in Robolectric's default locale (en_US), where
 * the screens show the bank's English name.
 */
public class WalletScreensTest extends AppTest {
    /**
     * Runs before every test, so each test starts with the same user and token in the library's
     * static fields.
     */
    @Before
    public void hostSetsUser() {
        CurrentUser.userId = "1";
        BaseActivity.rongCloudToken = "im-token-1";
    }

    @Test
    public void fakeAuthSetsPaymentPassword() {
        RealNameActivity screen = realName(AuthType.FAKE_AUTH, "张伟", "110101199001011234");
        screen.findViewById(R.id.btn_next).performClick();
        // FAKE_AUTH goes from the real-name screen straight to setting the payment password.
        SettingPswdActivity pswd = next(screen, SettingPswdActivity.class);
        type(pswd, R.id.ftv_pswd, "123456");
        type(pswd, R.id.ftv_pswd_again, "123456");
        pswd.findViewById(R.id.btn_submit).performClick();
        waitFor(pswd::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordsMustMatchAndServerRefusalIsShown() {
        SettingPswdActivity pswd = Robolectric.buildActivity(SettingPswdActivity.class).setup().get();
        type(pswd, R.id.ftv_pswd, "123456");
        type(pswd, R.id.ftv_pswd_again, "654321");
        pswd.findViewById(R.id.btn_submit).performClick();
        // The mismatch is caught on the screen itself, so the toast is there right after the
        // click.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(pswd, R.id.ftv_pswd, "12345");
        type(pswd, R.id.ftv_pswd_again, "12345");
        pswd.findViewById(R.id.btn_submit).performClick();
        // Five matching digits pass the local check but are refused by the server, hence the wait.
        // The screen stays open.
        waitFor(() -> "支付密码须为6位数字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pswd.isFinishing());
    }

    @Test
    public void bindCardFromRealNameCheck() {
        AddCardThirdActivity third = cardNumberStep();
        // Before a number is typed, the screen shows only the title, the label and the button. Its
        // next is refused with a toast.
        assertEquals(Arrays.asList("添加银行卡", "银行卡号", "下一步"), texts(third));
        third.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        AddCardFirsstActivity first = submit(third, "6222021234567890");
        // The bank is looked up from the card number and shown with its last four digits in
        // full-width parentheses.
        assertEquals("ICBC（7890）", text(first, R.id.tv_bankname));
        type(first, R.id.ftv_phone, "13800000001");
        withText(first.getWindow().getDecorView(), "我已阅读，下一步").performClick();
        Dialog code = codeDialog(first);
        assertEquals("验证码已发送至 13800000001", text(code, R.id.rp_tv_code_phone));
        assertFalse(code.findViewById(R.id.rp_btn_resend).isEnabled());
        // The dialog opens with resend disabled and a 60-second countdown on the button.
        assertEquals("60秒后重新发送", text(code, R.id.rp_btn_resend));
        // Enters the code the server actually sent, so this step succeeds.
        enter(code, textedCode(first));
        waitFor(first::isFinishing);
        AddCardSecondActivity second = next(first, AddCardSecondActivity.class);
        // This step shows the card with ASCII parentheses and the name from the real-name step.
        // The 18-digit ID keeps its first four and last four digits, with the ten between masked.
        assertEquals(Arrays.asList("ICBC(7890)", "张伟", "1101**********1234"), Arrays.asList(text(second,
                R.id.tv_cardname), text(second, R.id.tv_username), text(second, R.id.tv_identityno)));
        type(second, R.id.ftv_phone, "13800000001");
        second.findViewById(R.id.btn_next_step2).performClick();
        enter(codeDialog(second), textedCode(second));
        waitFor(second::isFinishing);
        third = next(second, AddCardThirdActivity.class);
        // The third screen, now showing the result, is closed by 完成.
        assertEquals(Arrays.asList("添加银行卡", "绑卡成功", "ICBC", "尾号 7890", "完成"), texts(third));
        third.findViewById(R.id.btn_finish).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void cardNumberOfNoKnownBankIsRefused() {
        AddCardThirdActivity third = cardNumberStep();
        type(third, R.id.ftv_cardno, "1234567890123456");
        third.findViewById(R.id.btn_next).performClick();
        // The number is well formed but matches no bank, so the server refuses it and no screen
        // starts.
        waitFor(() -> "无法识别该银行卡，请核对卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void realNameRefusesBadInputAndAsksBeforeLeaving() {
        RealNameActivity screen = realName(AuthType.BIND_CARD, "Zhang3", "110101199001011234");
        screen.findViewById(R.id.btn_next).performClick();
        // A name made of Latin letters and a digit is refused locally.
        assertEquals("请输入正确的真实姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ftv_realname, "张伟");
        type(screen, R.id.ftv_identityno, "11010119900101");
        screen.findViewById(R.id.btn_next).performClick();
        // A 14-digit ID number is refused too, and nothing is started.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The back icon and the system back press both ask first. 继续认证 closes the dialog and keeps
        // the screen; 放弃 finishes it.
        screen.findViewById(R.id.iv_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要放弃实名认证吗？", text(ask, R.id.rp_tv_dialog_title));
        withText(ask.getWindow().getDecorView(), "继续认证").performClick();
        assertFalse(ask.isShowing() || screen.isFinishing());
        screen.onBackPressed();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeIsCheckedAndRefusalsShown() {
        AddCardFirsstActivity first = submit(cardNumberStep(), "6222021234567890");
        type(first, R.id.ftv_phone, "1380000");
        first.findViewById(R.id.btn_next).performClick();
        // A seven-digit phone number is refused before any request.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(first, R.id.ftv_phone, "13800000001");
        first.findViewById(R.id.btn_next).performClick();
        Dialog code = codeDialog(first);
        assertEquals("验证码已发送至 13800000001", text(code, R.id.rp_tv_code_phone));
        enter(code, "");
        // Empty and five-digit codes are refused on the screen, without a server round trip.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        enter(code, "12345");
        assertEquals("请输入6位数字验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code different from the one sent, so only the server can refuse it.
        enter(code, "123456".equals(textedCode(first)) ? "654321" : "123456");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensServicePage() {
        AddCardFirsstActivity first = submit(cardNumberStep(), "6222021234567890");
        first.findViewById(R.id.tv_protocol).performClick();
        ServiceActivity service = next(first, ServiceActivity.class);
        // The service page URL is the wallet client's base URL followed by the service path.
        assertEquals(System.getProperty(WalletClient.BASE_URL_KEY) + "service?type=wallet",
                shadowOf((WebView) service.findViewById(R.id.wv_service)).getLastLoadedUrl());
    }

    /** RealNameActivity as the host app opens it, with the name and ID number typed in. */
    private static RealNameActivity realName(AuthType type, String name, String idNo) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the screen through the library's intent helper from a plain host activity.
        RealNameActivity.intent(host, type);
        RealNameActivity screen = next(host, RealNameActivity.class);
        type(screen, R.id.ftv_realname, name);
        type(screen, R.id.ftv_identityno, idNo);
        return screen;
    }

    /** The bind-card job from the host app's start to the card number step. */
    private static AddCardThirdActivity cardNumberStep() {
        RealNameActivity screen = realName(AuthType.BIND_CARD, "张伟", "110101199001011234");
        screen.findViewById(R.id.btn_next).performClick();
        // With valid input, BIND_CARD leads to the card number step once the check returns and the
        // real-name screen finishes.
        waitFor(screen::isFinishing);
        return next(screen, AddCardThirdActivity.class);
    }

    private static AddCardFirsstActivity submit(AddCardThirdActivity third, String cardNo) {
        type(third, R.id.ftv_cardno, cardNo);
        third.findViewById(R.id.btn_next).performClick();
        // A recognised card number moves on to AddCardFirsstActivity once the third screen
        // finishes.
        waitFor(third::isFinishing);
        return next(third, AddCardFirsstActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserts the started class before building it, so wrong navigation fails here with a
        // clear message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's code dialog, once the code request has come back and shows it. */
    private static Dialog codeDialog(Activity screen) {
        // The dialog field stays null until the code request returns, so both null and not showing
        // count as not ready.
        waitFor(() -> field(screen, "dialog") != null && ((Dialog) field(screen, "dialog")).isShowing());
        return (Dialog) field(screen, "dialog");
    }

    private static void enter(Dialog code, String text) {
        ((EditText) code.findViewById(R.id.rp_et_code)).setText(text);
        code.findViewById(R.id.rp_btn_code_confirm).performClick();
    }

    /** The code the wallet server texted for the screen's latest code request. */
    private static String textedCode(Activity screen) {
        // WalletServer keeps sent codes by mobileToken, taken from the CodeModel the screen stored
        // for its latest request.
        return WalletServer.sentCode(((CodeModel) field(screen, "codeModel")).mobileToken);
    }

    private static Object field(Activity screen, String name) {
        try {
            // getDeclaredField does not search superclasses, so the field must be declared on the
            // screen's own class.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * The wallet inputs are FloatingLabelTextView, which takes its text through its own setText.
     */
    private static void type(Activity screen, int id, String text) {
        ((FloatingLabelTextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
