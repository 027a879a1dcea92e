/*
 * Tests the login and account flows of the Mine tab under Robolectric against `StubServer`. Before
 * each test, the server state is reset, the static `ButtonUtils` fields are cleared, the SDK is
 * initialised, and `MainActivity` is opened on its third fragment. Activities the app starts are
 * not launched by Robolectric: the tests take the intent from the shadow and build the activity
 * themselves. Asynchronous steps are followed with `waitFor`, which advances the main looper.
 * `assertLoggedIn` checks the login state and the values shown on the Mine tab, and returns the
 * user id that the server lookups use.
 */
package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umverify.view.UMLoginPage;
import com.xy.intact.activities.LoginPhoneActivity;
import com.xy.intact.activities.LogoutActivity;
import com.xy.intact.activities.MainActivity;
import com.xy.intact.activities.PersonalActivity;
import com.xy.intact.activities.ProtocolActivity;
import com.xy.intact.fragment.MineFragment;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.ConfirmDialog;
import unnamed.SpfKeys;

/** Logins from the Mine tab (phone + SMS, WeChat, one-key), logout and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ActivityController<MainActivity> main;
    private MineFragment mine;

    @Before
    public void setUp() {
        // Resets the shared stub server so no user, code or balance from an earlier test remains.
        StubServer.get().reset();
        // The `ButtonUtils` fields are static, so values from an earlier test would otherwise
        // remain for this one.
        ButtonUtils.lastClickTime = 0;
        ButtonUtils.lastClickId = -1;
        // as after the privacy consent: the WeChat API is registered
        MyApplication.getInstance().initSdk();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.navRight.performClick();
        // Index 2 is cast to `MineFragment`; `page`, `assertLoggedIn` and `text` all read views
        // through this fragment.
        mine = (MineFragment) main.get().fragments.get(2);
    }

    @After
    public void tearDown() {
        // Lifecycle steps must run in this order. Tests that pause `main` resume it before ending,
        // so teardown always starts from a resumed activity.
        main.pause().stop().destroy();
    }

    @Test
    public void phoneLoginFromOtherWays() {
        page().findViewById(R.id.tvThirdPartLogin).performClick();
        // The phone login screen is started by `MainActivity`, so `start` reads the intent from
        // `main`'s shadow.
        LoginPhoneActivity phone = start(LoginPhoneActivity.class);
        phone.binding.phoneInput.setText("13800000001");
        phone.binding.codeButton.performClick();
        // Requesting a code before ticking the agreement is refused with this toast.
        assertEquals("请先同意协议", toast());
        phone.binding.agreementCheckBox.setChecked(true);
        phone.binding.codeButton.performClick();
        // A code request in progress is seen as a disabled button whose label ends in "s", a
        // countdown.
        waitFor(() -> !phone.binding.codeButton.isEnabled() && phone.binding.codeButton.getText().toString().endsWith("s"));
        // Reads the code the stub server issued for this number instead of any fixed value.
        phone.binding.codeInput.setText(StubServer.get().app().smsCode("13800000001"));
        phone.binding.loginButton.performClick();
        waitFor(phone::isFinishing);
        assertLoggedIn();
    }

    @Test
    public void wrongOrEmptyCodeIsRefused() {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phone.binding.phoneInput.setText("13800000002");
        phone.binding.agreementCheckBox.setChecked(true);
        phone.binding.loginButton.performClick();
        // With an empty code field, login is refused with a toast before a code is even requested.
        waitFor(() -> "请输入验证码".equals(toast()));
        phone.binding.codeButton.performClick();
        waitFor(() -> !phone.binding.codeButton.isEnabled());
        String code = StubServer.get().app().smsCode("13800000002");
        // Chooses a six-digit code that is certain to differ from the issued one: "111111" if the
        // issued code happens to be "000000", otherwise "000000".
        phone.binding.codeInput.setText("000000".equals(code) ? "111111" : "000000");
        phone.binding.loginButton.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(phone.isFinishing());
        // No token has been stored, and `SpfUtils` reports that as an empty string.
        assertEquals("", SpfUtils.getString(SpfKeys.TOKEN));
    }

    @Test
    public void agreementLinkShowsProtocolAndBackCloses() {
        ActivityController<LoginPhoneActivity> phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup();
        phone.get().binding.textSecond.performClick();
        Intent next = shadowOf(phone.get()).getNextStartedActivity();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        // The page content is loaded with `loadDataWithBaseURL`, which may happen after `setup`,
        // so the test waits until it has been recorded.
        waitFor(() -> shadowOf(protocol.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(protocol.binding.webView).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
        protocol.findViewById(R.id.ivBack).performClick();
        assertTrue(protocol.isFinishing());
        phone.get().findViewById(R.id.ivBack).performClick();
        assertTrue(phone.get().isFinishing());
    }

    @Test
    public void wechatLoginFromOneKeyPage() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        // Registers a package named for WeChat with the package manager, so the app treats WeChat
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Dialog page = page();
        page.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        page.findViewById(R.id.wechatLogin).performClick();
        // the WeChat app answers the request through WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.xy.intact";
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Imitates WeChat's reply: a `SendAuth.Resp` bundle sent to `WXEntryActivity`. Robolectric
        // only records the resulting intent, so it is read back and the activity is built from it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // `WXEntryActivity` finishes during `setup`, having stored the auth code under `WX_CODE`,
        // which the next line checks.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
        assertEquals("wx-code-1", SpfUtils.getString(SpfKeys.WX_CODE));
        waitFor(() -> !page.isShowing());
        assertLoggedIn();
    }

    @Test
    public void oneKeyLogin() {
        Dialog page = page();
        // The privacy box is ticked before the login button in every one-key flow here.
        page.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        page.findViewById(com.umeng.R.id.umverify_login).performClick();
        waitFor(() -> !page.isShowing());
        assertLoggedIn();
    }

    @Test
    public void guestRedWinIsPaidOnceAfterLogin() {
        // Grants `READ_PHONE_STATE` and then waits for the red-packet dialog on `main`.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        waitFor(() -> main.get().redWinDialog != null && main.get().redWinDialog.isShowing());
        main.get().redWinDialog.binding.linearLayout.performClick();
        // the full-screen ad plays; with no account yet the claim waits for a login
        waitFor(() -> main.get().redWinResponse != null && !main.get().redWinDialog.isShowing());
        Dialog page = page();
        page.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        page.findViewById(com.umeng.R.id.umverify_login).performClick();
        String userId = assertLoggedIn();
        // `redWinResponse` going back to null is taken as the claim having been paid.
        waitFor(() -> main.get().redWinResponse == null);
        // The exact figure of 88 cents proves a single payment: a second one would give 176.
        assertEquals(88, StubServer.get().app().user(userId).cashCents);
    }

    @Test
    public void logoutAndDeleteAccount() {
        Dialog page = page();
        page.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        page.findViewById(com.umeng.R.id.umverify_login).performClick();
        String userId = assertLoggedIn();

        // `main` is paused while `PersonalActivity` is in front and resumed after it finishes, as
        // when returning to the screen; the logged-out check follows that resume.
        main.pause();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.item_address).performClick();
        // Tapping `item_address` logs out and finishes `PersonalActivity`.
        waitFor(personal::isFinishing);
        main.resume();
        assertLoggedOut();

        page = page();
        page.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        page.findViewById(com.umeng.R.id.umverify_login).performClick();
        // Logging in again with one-key returns the same user id, so the account survived the
        // logout.
        assertEquals(userId, assertLoggedIn());
        main.pause();
        // `PersonalActivity` is reopened so the test can check that deleting the account finishes
        // it as well.
        personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        logout.binding.logoutButton.performClick();
        // Deleting the account without ticking its agreement is refused with this toast.
        assertEquals("请同意注销协议", toast());
        logout.binding.agreementCheckBox.setChecked(true);
        logout.binding.logoutButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_ok).performClick();
        waitFor(logout::isFinishing);
        assertTrue(personal.isFinishing());
        // After the confirmation, the stub server no longer knows the user.
        assertNull(StubServer.get().app().user(userId));
        main.resume();
        assertLoggedOut();
    }

    /** Taps the Mine tab's login prompt; the one-key page opens. */
    private Dialog page() {
        // A ready SIM is set before every tap, because the tap is meant to open the one-key page.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        mine.getView().findViewById(R.id.level_text).performClick();
        // Waits until the latest dialog is a showing `UMLoginPage`; an older dialog that is still
        // showing does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UMLoginPage && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String assertLoggedIn() {
        TextView balance = mine.getView().findViewById(R.id.balance_text);
        // `balance_text` becoming visible is the sign of login. It shows "ID:" plus the user id,
        // while `id_text` shows the server balance.
        waitFor(() -> balance.getVisibility() == View.VISIBLE);
        String userId = SpfUtils.getString(SpfKeys.USER_ID);
        assertFalse(SpfUtils.getString(SpfKeys.TOKEN).isEmpty());
        assertEquals("ID:" + userId, balance.getText().toString());
        assertEquals(String.valueOf(StubServer.get().app().user(userId).balance()), text(R.id.id_text));
        return userId;
    }

    private void assertLoggedOut() {
        assertEquals("", SpfUtils.getString(SpfKeys.TOKEN));
        assertEquals("登陆 / 注册", text(R.id.level_text));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.balance_text).getVisibility());
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private <A extends Activity> A start(Class<A> type) {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // Fails if `main`'s next started activity is not of the expected type, then builds that
        // activity from the same intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String toast() {
        // Returns null when no toast has been shown. Otherwise it reads the text from the toast's
        // custom view, so it only works for toasts built with that layout.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.iconTitle_toast)).getText().toString();
    }

    /**
     * Same bounded polling as `KsCustomAdapterTest.await`: up to 300 rounds of 100 ms of looper
     * time and a 10 ms sleep, then a final assertion. An interrupt is rethrown as
     * `IllegalStateException`.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
