/*
 * Drives the Mine tab's screens under Robolectric against the stub app and ad servers. Every test
 * starts from a fresh login made in setUp, then opens screens, taps views and waits for the
 * server-side user record or the views to change. The user field is the server's record for the
 * logged-in account, so tests set balances on it before a screen loads and read it afterwards to
 * see what the app sent. The refuse helper swaps in an error reply for one endpoint, and each test
 * that uses it removes that reply in finally so later steps reach the normal handler. waitFor
 * paces all asynchronous work by advancing the main looper while real threads answer.
 */
package com.xy.intact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbVolcano;
import com.sun.net.httpserver.HttpContext;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy.intact.activities.AboutActivity;
import com.xy.intact.activities.HomePageActivity;
import com.xy.intact.activities.IngotActivity;
import com.xy.intact.activities.IngotRecordActivity;
import com.xy.intact.activities.LoginPhoneActivity;
import com.xy.intact.activities.MainActivity;
import com.xy.intact.activities.PersonalActivity;
import com.xy.intact.activities.PraiseActivity;
import com.xy.intact.activities.SettingActivity;
import com.xy.intact.activities.WithDrawActivity;
import com.xy.intact.activities.WithDrawResultActivity;
import com.xy.intact.activities.WithdrawRecordActivity;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.AdServer;
import server.AppUser;
import server.StubServer;
import unnamed.AppApi;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;

/** The Mine tab's profile edits, cash withdrawal and ingot withdrawal, each with its record list. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private AppUser user;

    @Before
    public void setUp() {
        // Both servers are reset first so state left by an earlier test does not carry over into
        // this one.
        StubServer.get().reset();
        AdServer.get().reset();
        // Clears the click guard's remembered time and id, so the first taps in this test are not
        // dropped as repeats of taps made in the previous test.
        ButtonUtils.lastClickTime = 0;
        ButtonUtils.lastClickId = -1;
        MyApplication.getInstance().initSdk();
        // Logs in as a user would: the code is read back from the stub server only once it has
        // issued one, since the request is asynchronous, and the phone screen finishing marks the
        // login as done.
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phone.binding.phoneInput.setText("13900000001");
        phone.binding.agreementCheckBox.setChecked(true);
        phone.binding.codeButton.performClick();
        waitFor(() -> StubServer.get().app().smsCode("13900000001") != null);
        phone.binding.codeInput.setText(StubServer.get().app().smsCode("13900000001"));
        phone.binding.loginButton.performClick();
        waitFor(phone::isFinishing);
        // The saved user id picks the server's record for this account; tests change and assert on
        // this object directly.
        user = StubServer.get().app().user(SpfUtils.getString(SpfKeys.USER_ID));
    }

    @Test
    public void profileEditsShowAfterReload() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The Mine tab's views are then reached through the fragment at index 2.
        main.get().binding.navRight.performClick();
        main.get().fragments.get(2).getView().findViewById(R.id.avatarImage).performClick();
        // next takes the intent the main screen started and builds that screen with it.
        PersonalActivity personal = next(main.get(), PersonalActivity.class);
        // The masked phone number appearing shows the profile has loaded before any edit is made.
        waitFor(() -> text(personal, R.id.value_phone).equals("139****0001"));

        personal.findViewById(R.id.item_nickname).performClick();
        TextView nick = ShadowDialog.getLatestDialog().findViewById(R.id.et_nick);
        nick.setText("小明");
        // Confirms the nickname dialog with the text typed into its field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        personal.findViewById(R.id.item_gender).performClick();
        // The gender popup's second choice must show on the screen once the server has accepted
        // it.
        popup().getContentView().findViewById(R.id.choice_second).performClick();
        waitFor(() -> "女".equals(text(personal, R.id.value_gender)));
        personal.findViewById(R.id.item_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the row shows 1995-05-20.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1995-05-20".equals(text(personal, R.id.value_birthday)));

        // the avatar: from the gallery, cropped, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The account popup's second choice starts a gallery pick; returning an image uri then
        // makes the screen start a crop request.
        personal.findViewById(R.id.item_account).performClick();
        popup().getContentView().findViewById(R.id.choice_second).performClick();
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(personal).getNextStartedActivityForResult().intent;
        // The crop screen never runs here, so the test writes these bytes to the file the screen
        // reads after a crop, then reports the crop as done.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(new File(personal.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lgt_head_dst.jpg").toPath(), image);
        shadowOf(personal).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous; the avatar key on the server record is set only once the
        // image is stored.
        waitFor(() -> !user.avatar.isEmpty());
        // Reads the stored object back from the stub server's upload path and checks it holds
        // exactly the bytes written above.
        HttpURLConnection held = (HttpURLConnection) new URL(StubServer.get().baseUrl() + "oss/mb-upload/" + user.avatar).openConnection();
        try (InputStream in = held.getInputStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        // A fresh screen with no edits made in it must show the values it loads back from the
        // server.
        PersonalActivity reloaded = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> "小明".equals(text(reloaded, R.id.value_nickname)));
        assertEquals("女", text(reloaded, R.id.value_gender));
        assertEquals("1995-05-20", text(reloaded, R.id.value_birthday));
        assertEquals("小明", user.nickname);
        // Takes the main screen through its lifecycle to destroyed so it does not outlive the
        // test.
        main.pause().stop().destroy();
    }

    @Test
    public void cashWithdrawalWithinBalanceMakesRecord() {
        // Worked: 100 cents shows as 1.0; the first tier takes 30 cents, leaving 70, and the
        // record lists 0.3.
        user.cashCents = 100;
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // Both the balance and all five tiers must be loaded before a tier can be chosen.
        waitFor(() -> "1.0".equals(withdraw.binding.textView.getText().toString())
                && withdraw.binding.recyclerView.getAdapter().getItemCount() == 5);
        withdraw.binding.relativeLayout2.performClick();
        // the 5 yuan tier is more than the balance
        rowView(withdraw.binding.recyclerView, 2).performClick();
        withdraw.binding.button.performClick();
        // The refusal is a toast with a custom view, so its text is read from the view id inside
        // it.
        assertEquals("余额不足", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.iconTitle_toast)).getText().toString());
        rowView(withdraw.binding.recyclerView, 0).performClick();
        // Clears the click guard again so this second tap on the same button is handled, not taken
        // as a repeat.
        ButtonUtils.lastClickTime = 0;
        withdraw.binding.button.performClick();
        // peek leaves the intent queued, so the next line can still take it and compare its class.
        waitFor(() -> user.cashCents == 70 && shadowOf(withdraw).peekNextStartedActivity() != null);
        // Taking the result screen's intent here leaves the records screen as the next one
        // started, for the tvAction tap below.
        assertEquals(WithDrawResultActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // aliOpenid on the server record must have been filled during the withdrawal.
        assertFalse(user.aliOpenid.isEmpty());

        withdraw.findViewById(R.id.tvAction).performClick();
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        // Exactly one record: the refused 5 yuan attempt must not have made one.
        waitFor(() -> records.binding.recyclerView.getAdapter().getItemCount() == 1);
        View row = rowView(records.binding.recyclerView, 0);
        assertEquals("支付宝提现", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0.3", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void ingotWithdrawalWithinIngotsMakesRecord() {
        // Worked: 300 ingots show as "300"; the chosen tier's withdrawal brings the record to 0.
        user.ingot = 300;
        // reached as the user does: the Mine tab's ingot row, with the main screen beneath
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.navRight.performClick();
        main.get().fragments.get(2).getView().findViewById(R.id.menuItemFour).performClick();
        IngotActivity ingot = next(main.get(), IngotActivity.class);
        // The count and all four tiers must be loaded before the tier layout is tapped.
        waitFor(() -> "300".equals(ingot.binding.textFirst.getText().toString())
                && ingot.binding.recyclerView.getAdapter().getItemCount() == 4);
        ingot.binding.layoutSecond.performClick();
        ingot.binding.submitButton.performClick();
        // the withdrawal's reward video plays, then the withdrawal is sent
        waitFor(() -> user.ingot == 0);
        assertFalse(user.aliOpenid.isEmpty());

        // the next tier needs ingots the user no longer has: the dialog offers the earn video instead
        waitFor(() -> "0".equals(ingot.binding.textFirst.getText().toString()));
        rowView(ingot.binding.recyclerView, 1).performClick();
        ingot.binding.submitButton.performClick();
        // The dialog is matched by its class, and it must be showing, not only created.
        assertTrue(ShadowDialog.getLatestDialog() instanceof unnamed.WithdrawConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ingot.findViewById(R.id.tvAction).performClick();
        IngotRecordActivity records = next(ingot, IngotRecordActivity.class);
        // One record: the refused second tier must not have made one.
        waitFor(() -> records.binding.recyclerView.getAdapter().getItemCount() == 1);
        View row = rowView(records.binding.recyclerView, 0);
        assertEquals("元宝提现", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // a withdrawal refreshes the task tab's wallet and opens no earn-ingot dialog over it
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof unnamed.IngotAdDialog && d.isShowing()));
        main.pause().stop().destroy();
    }

    @Test
    public void usedUpTierStaysGreyAndUntappableWhenRowsAreReusedOnScroll() {
        // 100 cents leaves room for one 30-cent withdrawal, after which the first tier has no uses
        // left.
        user.cashCents = 100;
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        RecyclerView list = withdraw.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // the 0.3 yuan tier may be taken once
        withdraw.binding.relativeLayout2.performClick();
        withdraw.binding.button.performClick();
        waitFor(() -> user.cashCents == 70 && shadowOf(withdraw).peekNextStartedActivity() != null);
        // Waiting for zero remaining ensures row 0 is bound in its used-up state before the
        // scrolling starts.
        waitFor(() -> "剩余提现次数：0".equals(((TextView) rowView(list, 0).findViewById(R.id.tv_money_count)).getText().toString()));

        // a screen one row high: scrolling down and back binds rows into each other's holders
        int grey = withdraw.getColor(R.color.text_grey);
        int dark = withdraw.getColor(R.color.text_dark);
        // One row's height, measured in the 1080x1920 layout, makes the list show a single row at
        // a time below.
        int height = rowView(list, 0).getHeight();
        // With no view cache, rows scrolled off go to the recycled pool and are rebound on return,
        // so holders are bound to other positions.
        list.setItemViewCacheSize(0);
        // Jumping in this order brings each row back in a different holder, so a colour or click
        // state left in a holder by row 0 would surface on another row.
        for (int position : new int[]{4, 2, 0, 3, 1}) {
            list.scrollToPosition(position);
            // Exact specs of 1080 by one row make each layout pass place only the target row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, height);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Only the used-up tier's amount is grey; every other tier must be dark whichever
            // holder it lands in.
            assertEquals(position == 0 ? grey : dark, ((TextView) row.findViewById(R.id.tv_money)).getCurrentTextColor());
            if (position == 0) {
                // the used-up row takes no tap
                row.performClick();
                // The selection must stay at 0 after tapping the used-up row.
                assertEquals(0, withdraw.selectedIndex);
            }
        }
    }

    @Test
    public void likedVideosAndSettingsFromMineTab() {
        // a video liked on the video tab
        boolean[] liked = {false};
        // The like is sent straight through the app's api; a one-element array lets the anonymous
        // callback set the flag read by waitFor.
        AppApi.likeVideo("v2", "video", "0", "", "", new ArrayList<>(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                liked[0] = true;
            }

            @Override
            public void failed(String code, String msg) {
            }
        });
        waitFor(() -> liked[0]);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.navRight.performClick();
        main.get().fragments.get(2).getView().findViewById(R.id.menuItemTwo).performClick();
        PraiseActivity praise = next(main.get(), PraiseActivity.class);
        // The liked screen must list exactly the one video liked above.
        waitFor(() -> praise.binding.recyclerView.getAdapter().getItemCount() == 1);
        rowView(praise.binding.recyclerView, 0).performClick();
        // The row tap shows the video's description on the same liked screen.
        assertEquals("城市夜景", text(praise, R.id.videosdes));

        // The main screen's Mine tab views remain reachable after the liked screen was built, so
        // the settings entry is tapped there.
        main.get().fragments.get(2).getView().findViewById(R.id.menuItemOne).performClick();
        SettingActivity setting = next(main.get(), SettingActivity.class);
        setting.findViewById(R.id.item_about).performClick();
        AboutActivity about = next(setting, AboutActivity.class);
        // The about screen's title must start with the version label.
        assertTrue(text(about, R.id.title_text).startsWith("版本号"));
        main.pause().stop().destroy();
    }

    @Test
    public void flaggedDeviceGetsNoWithdrawal() {
        user.ingot = 300;
        user.cashCents = 100;
        IngotActivity ingot = Robolectric.buildActivity(IngotActivity.class).setup().get();
        // this phone has already logged in three other WeChat accounts: the risk check stops it
        int checks = AdServer.get().checks().size();
        for (int i = 0; i < 3; i++) {
            // Each call reports a WeChat login for another account, so the ad server records one
            // check per call.
            MbVolcano.getInstance().LoginDevice(ingot, AntiLoginEnum.Wechat.getCode(), "other-" + i, null);
        }
        // The three checks must have reached the server, and the tiers must be loaded, before the
        // withdrawal is tried.
        waitFor(() -> AdServer.get().checks().size() == checks + 3
                && ingot.binding.recyclerView.getAdapter().getItemCount() == 4);
        ingot.binding.layoutSecond.performClick();
        ingot.binding.submitButton.performClick();
        waitFor(() -> "提现失败".equals(toast()));
        // A refused withdrawal leaves the ingots untouched and starts no result screen.
        assertEquals(300, user.ingot);
        assertEquals(null, shadowOf(ingot).getNextStartedActivity());

        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        waitFor(() -> withdraw.binding.recyclerView.getAdapter().getItemCount() == 5);
        withdraw.binding.relativeLayout2.performClick();
        rowView(withdraw.binding.recyclerView, 0).performClick();
        // Clears the ingot screen's failure toast so the wait below needs a new one from the cash
        // screen.
        ShadowToast.reset();
        withdraw.binding.button.performClick();
        waitFor(() -> "提现失败".equals(toast()));
        // The cash balance is also untouched and no result screen is started.
        assertEquals(100, user.cashCents);
        assertEquals(null, shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void ingotScreenWaitsForProfileAndTiers() throws Exception {
        user.ingot = 300;
        // With the profile call refused the screen has no balance, so submit must do nothing:
        // after a second of looper time the ingots are still 300.
        HttpContext down = refuse("fetchMineInfo");
        try {
            IngotActivity ingot = Robolectric.buildActivity(IngotActivity.class).setup().get();
            waitFor(() -> ingot.binding.recyclerView.getAdapter().getItemCount() == 4);
            ingot.binding.submitButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(300, user.ingot);
        } finally {
            // Removed in finally so the second half and later tests reach the normal profile
            // handler.
            StubServer.get().http().removeContext(down);
        }
        // nor does the earn entry act before the tiers have come
        HttpContext tiersDown = refuse("fetchPiggyBank");
        try {
            IngotActivity ingot = Robolectric.buildActivity(IngotActivity.class).setup().get();
            waitFor(() -> "300".equals(ingot.binding.textFirst.getText().toString()));
            ingot.binding.containerSecond.performClick();
            // This half passes as long as the tap with no tiers loaded does not throw during a
            // second of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            StubServer.get().http().removeContext(tiersDown);
        }
    }

    @Test
    public void failedRecordPagesShowWhyAndAreAskedAgain() throws Exception {
        WithdrawRecordActivity cash = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        IngotRecordActivity ingot = Robolectric.buildActivity(IngotRecordActivity.class).setup().get();
        // Both screens show their first page before their endpoints are refused, so the refused
        // call below is for a later page.
        waitFor(() -> cash.binding.linearLayout.getVisibility() == View.VISIBLE
                && ingot.binding.headerLayout.getVisibility() == View.VISIBLE);
        HttpContext down = refuse("fetchRecords");
        HttpContext ingotDown = refuse("fetchIngotRecords");
        try {
            // Puts the layout straight into loading, as a released pull-up does, which makes the
            // screen ask for its next page.
            pull(cash.binding.smartRefreshLayout, "setStateLoading");
            waitFor(() -> "服务繁忙".equals(toast()));
            // A failed page must not advance the page counter, so the same page is asked for next
            // time.
            assertEquals(1, cash.pageIndex);
            // Clears the cash screen's toast so the next wait needs one from the ingot screen.
            ShadowToast.reset();
            pull(ingot.binding.refreshLayout, "setStateLoading");
            waitFor(() -> "服务繁忙".equals(toast()));
        } finally {
            StubServer.get().http().removeContext(down);
            StubServer.get().http().removeContext(ingotDown);
        }
    }

    @Test
    public void refusedProfileEditShowsWhy() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> text(personal, R.id.value_phone).equals("139****0001"));
        // the session has ended on the server meanwhile
        SpfUtils.putString(SpfKeys.TOKEN, "ended");
        personal.findViewById(R.id.item_nickname).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick)).setText("小明");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The server's refusal reaches the user as a toast.
        waitFor(() -> "请先登录".equals(toast()));
        // The loading dialog shown for the save must be dismissed on failure too.
        assertFalse(personal.loadingDialog.isShowing());
    }

    @Test
    public void homePageKeepsOneWidgetWhenRecreated() {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // After recreation the screen must hold one fragment, not the restored one plus a newly
        // added one.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().size());
        home.pause().stop().destroy();
    }

    /** What the layout does once the user's pull is released (this app sets no header or footer to drag). */
    private static void pull(SmartRefreshLayout layout, String state) throws Exception {
        // getDeclaredMethod finds a private method declared on SmartRefreshLayout itself that
        // takes one boolean; it throws if no such method exists.
        Method release = SmartRefreshLayout.class.getDeclaredMethod(state, boolean.class);
        release.setAccessible(true);
        release.invoke(layout, true);
    }

    /** Has the stand-in server refuse an app call, as a busy server does. */
    private static HttpContext refuse(String method) throws Exception {
        // The server routes each request to the context with the longest matching path, so this
        // exact path wins over a broader one until removed; createContext throws if the same path
        // is already registered.
        return StubServer.get().http().createContext(new URL(StubServer.get().baseUrl()).getPath() + "app/" + method, ex -> {
            // The reply is HTTP 200 with an error code in the body, so the app must read the
            // failure from the JSON.
            byte[] body = "{\"respCode\":\"99\",\"respMsg\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static String toast() {
        // Null when no toast has been shown since the last reset; otherwise the text of the custom
        // view's title.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.iconTitle_toast)).getText().toString();
    }

    private static View rowView(RecyclerView list, int position) {
        // A zero spec is unspecified with size 0; the fixed 1080x1920 layout then makes holders
        // for the rows that fit, and the lookup returns null for any row outside it.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // taken once; the class check fails if another screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds of 100 ms of looper time plus 10 ms of real sleep for server threads:
        // about 30 s of looper time and 3 s of wall time before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more so a condition that never held fails as an assertion instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
