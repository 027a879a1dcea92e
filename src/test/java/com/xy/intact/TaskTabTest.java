/*
 * Robolectric tests of the task tab in MainActivity, each starting from a user who logs in
 * directly against StubServer over HTTP. setUp posts the SMS and login calls, stores the returned
 * id and token in SpfUtils, opens MainActivity on its center tab, and waits until the TaskFragment
 * has its task list, box and ingot data. Tests then click through the fragment's views and
 * dialogs. They wait until the server-side AppUser balances and the on-screen labels match the
 * expected rewards.
 */
package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xy.intact.activities.MainActivity;
import com.xy.intact.fragment.TaskFragment;
import com.xy.intact.networds.responses.TurntableResponse;
import com.xy.intact.utils.ButtonUtils;
import com.xy.intact.utils.SpfUtils;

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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppUser;
import server.StubServer;
import unnamed.BoxDialog;
import unnamed.DaySignDialog;
import unnamed.IngotAdDialog;
import unnamed.SpfKeys;
import unnamed.TaskConfirmDialog;
import unnamed.TurntableDialog;
import unnamed.TurntableResultDialog;

/** The task tab, driven by clicks, against the stand-in server's balances. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {
    private StubServer server;
    /**
     * Server-side record of the logged-in user. Tests read its bean, ingot and cashCents fields to
     * see what the app's requests changed, and one test sets bean directly.
     */
    private AppUser user;
    private ActivityController<MainActivity> controller;
    private TaskFragment tab;

    @Before
    public void setUp() throws Exception {
        server = StubServer.get();
        server.reset();
        // The code is requested first so the server holds one for this phone; the login then sends
        // the code read back through smsCode.
        post("sendSmsCode", "{\"phone\":\"13900000001\"}");
        JsonObject login = post("loginWithPhone", "{\"phone\":\"13900000001\",\"smsCode\":\""
                + server.app().smsCode("13900000001") + "\"}").getAsJsonObject("data");
        // Id and token go into SpfUtils before MainActivity is built, so they are in place from
        // its first launch.
        SpfUtils.putString(SpfKeys.USER_ID, login.getAsJsonObject("userInfo").get("id").getAsString());
        SpfUtils.putString(SpfKeys.TOKEN, login.get("token").getAsString());
        user = server.app().user(login.getAsJsonObject("userInfo").get("id").getAsString());
        // Clears the click id that ButtonUtils keeps in a static field, so a click from an earlier
        // test cannot trip the double-click guard.
        ButtonUtils.lastClickId = -1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.navCenter.performClick();
        // navCenter shows the fragment at index 1 of MainActivity's fragments list.
        tab = (TaskFragment) controller.get().fragments.get(1);
        // Six tasks plus the box and ingot replies mean that the tab's opening requests have been
        // answered before any test clicks.
        waitFor(() -> tab.taskList.size() == 6 && tab.boxResponse != null && tab.ingotResponse != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * POSTs a JSON body to app/<method> without an Authorization header and parses the reply.
     * HttpURLConnection throws from getInputStream on an error status, which fails setUp.
     */
    private JsonObject post(String method, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Runs at most 300 rounds, each moving the looper clock 100 ms and sleeping 10 ms of real
     * time, so up to 30 s of looper time; the final assertion fails the test if the condition
     * never held.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for a showing dialog of the type and then looks it up again, because waitFor returns
     * no value.
     */
    private <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        waitFor(() -> showing(type) != null);
        return showing(type);
    }

    private <T extends Dialog> T showing(Class<T> type) {
        // Scanned from the newest end, so a freshly shown dialog wins over an older one of the
        // same class. Dismissed dialogs are skipped, and null means none is showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    private void click(int viewId) {
        tab.getView().findViewById(viewId).performClick();
    }

    private CharSequence text(int viewId) {
        return ((TextView) tab.getView().findViewById(viewId)).getText();
    }

    private TextView taskButton(int position) {
        RecyclerView recycler = tab.getView().findViewById(R.id.recycler);
        // The holder is null while the row is not bound, so callers wait for a non-null button
        // before they click it.
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(2131296716);
    }

    @Test
    public void claimTask() throws Exception {
        // the store-rating task: do it, then claim its 200 beans
        waitFor(() -> taskButton(1) != null);
        // The first click starts the task, after which the same button shows the claim label; the
        // second click opens the confirmation.
        taskButton(1).performClick();
        waitFor(() -> "领取".contentEquals(taskButton(1).getText()));
        taskButton(1).performClick();
        dialog(TaskConfirmDialog.class).binding.linearSecond.performClick();
        // The claim pays 200 beans, and the row then shows the completed label.
        waitFor(() -> user.bean == 200 && "已完成".contentEquals(taskButton(1).getText()));
    }

    @Test
    public void signInOncePerDay() throws Exception {
        // the sign-in dialog opens by itself the first time today
        dialog(DaySignDialog.class).binding.textFourth.performClick();
        // The first sign-in of the day pays 10 beans.
        waitFor(() -> user.bean == 10);
        // Reopened from imageThree, the dialog shows the come-back-tomorrow text and linearSecond
        // only closes it. The bean total staying at 10 shows that no second payment was made.
        click(R.id.imageThree);
        DaySignDialog again = dialog(DaySignDialog.class);
        assertEquals("明日再来", again.binding.textFirst.getText().toString());
        again.binding.linearSecond.performClick();
        waitFor(() -> !again.isShowing());
        assertEquals(10, user.bean);
    }

    @Test
    public void openBoxWithVideoDouble() throws Exception {
        // lottieFour opens the box dialog and linearLayout2 takes the video option. The box pays
        // 60 beans and 10 ingots, and its status turns to 1.
        click(R.id.lottieFour);
        dialog(BoxDialog.class).binding.linearLayout2.performClick();
        waitFor(() -> user.bean == 60 && user.ingot == 10 && tab.boxResponse.getStatus() == 1);
        // textTwo shows the ingot balance, here 10.
        waitFor(() -> "10".contentEquals(text(R.id.textTwo)));
    }

    @Test
    public void openRedPacketAtTarget() throws Exception {
        click(R.id.lottieThree);
        // With no beans yet, the red-packet tap shows only a custom toast, whose text is read
        // through its iconTitle_toast view.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("金豆不足,快去赚更多金豆", ((TextView) toast.findViewById(R.id.iconTitle_toast)).getText().toString());
        // The balance is raised on the server only, so the tab has to fetch again before it sees
        // the new value.
        user.bean = 200;
        controller.get().binding.navRight.performClick();
        // The tab must stop being resumed so that switching back resumes it and it fetches the
        // account again; status 3 is the value the test waits for before it retries.
        waitFor(() -> !tab.isResumed());
        controller.get().binding.navCenter.performClick();
        waitFor(() -> tab.taskAccountResponse.getStatus() == 3);
        ButtonUtils.lastClickId = -1; // the 2 s double-click guard runs on the wall clock
        click(R.id.lottieThree);
        // This confirmation is a PopupWindow, not a Dialog, so it is found through the application
        // shadow. linear_second confirms it, and the 200 beans become 30 cents of cash.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.linear_second).performClick();
        waitFor(() -> user.cashCents == 30 && user.bean == 0);
    }

    @Test
    public void spinTurntable() throws Exception {
        click(R.id.imageFour);
        TurntableDialog turntable = dialog(TurntableDialog.class);
        turntable.binding.button.performClick();
        // the wheel turns for 3 s and stops on the server's prize, which the result shows
        TurntableResultDialog result = dialog(TurntableResultDialog.class);
        int bean = result.response.getBean();
        List<TurntableResponse.OptionsDTO> options = turntable.response.getOptions();
        // Converts the wheel's final angle into an option index. With 6 options each slice is 60
        // degrees, so a rotation of 1950 gives 1950 % 360 = 150, 360 - 150 = 210, and 210 / 60 =
        // 3.5, which the cast truncates to index 3.
        int stop = (int) ((360 - turntable.binding.rotatePan.getRotation() % 360) / (360f / options.size()));
        assertEquals(result.response.getOptionId(), options.get(stop).getOptionId());
        assertTrue(result.binding.firstText.getText().toString().contains(String.valueOf(bean)));
        // doubled after the reward video
        result.binding.secondLayout.performClick();
        // After the reward video the prize is paid twice, and textFourth changes to 9次.
        waitFor(() -> user.bean == 2 * bean && "9次".contentEquals(turntable.binding.textFourth.getText()));
    }

    @Test
    public void watchIngotAd() throws Exception {
        // imageOne opens the ingot ad dialog and rlSecondText takes it; 100 ingots land on the
        // server and show in textTwo.
        click(R.id.imageOne);
        dialog(IngotAdDialog.class).binding.rlSecondText.performClick();
        waitFor(() -> user.ingot == 100 && "100".contentEquals(text(R.id.textTwo)));
    }
}
