/*
 * Robolectric tests of the launch path: FlashActivity asks for privacy consent on a first run, may
 * hold a splash ad, and then starts MainActivity, even when the config request fails; MainActivity
 * coming back to the foreground starts SplashActivity. Each test resets the shared StubServer and
 * opens activities through open so that close can tear them down. Tests wait with idle, which
 * moves the main looper's clock in 100 ms steps and sleeps briefly so replies from server threads
 * can arrive.
 */
package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.xy.intact.activities.FlashActivity;
import com.xy.intact.activities.MainActivity;
import com.xy.intact.activities.SplashActivity;
import com.xy.intact.utils.SpfUtils;

import com.sun.net.httpserver.HttpContext;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import server.StubServer;
import unnamed.PrivacyDialog;
import unnamed.SpfKeys;
import unnamed.VersionDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Controllers opened by the running test. JUnit makes a new instance for each test, so close
     * only tears down this test's activities.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void server() {
        // The server instance is shared across tests, so its state is reset before each test
        // rather than carried over, for example a setAds choice.
        StubServer.get().reset();
    }

    @After
    public void close() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * The controller is listed before setup drives the activity to resumed, and the same
     * controller is returned for chaining.
     */
    private <A extends Activity> ActivityController<A> open(ActivityController<A> screen) {
        opened.add(screen);
        return screen.setup();
    }

    @Test
    public void firstRunAsksPrivacyThenSplashAdThenMainWithThreeTabs() {
        StubServer.get().app().setAds(true);
        FlashActivity flash = open(Robolectric.buildActivity(FlashActivity.class)).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        // Agreeing must store PRIVACY_AGREED, which is checked below, and must lead on to a
        // started activity.
        dialog.findViewById(R.id.privacy_agree).performClick();
        Intent next = waitForStart(flash);

        assertTrue(SpfUtils.getBoolean(SpfKeys.PRIVACY_AGREED));
        assertNotNull(flash.splashAd);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A condition that never holds makes idle run its full second, so any second start queued
        // after the splash would be found by the next assertion.
        idle(() -> false, 1000);
        assertNull(shadowOf(flash).getNextStartedActivity());
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, next)).get();
        assertEquals(3, main.binding.viewPager.getAdapter().getItemCount());
        main.binding.navRight.performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertTrue(main.binding.navRight.isSelected());
        assertFalse(main.binding.navLeft.isSelected());
        // The version dialog comes after the main screen, so it gets its own 5 s wait; its title
        // must carry AppServer.VERSION.
        idle(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog, 5000);
        VersionDialog version = (VersionDialog) ShadowDialog.getLatestDialog();
        assertTrue(version.binding.titleText.getText().toString().contains(AppServer.VERSION));
    }

    @Test
    public void adsOffInConfigGoesStraightToMain() {
        StubServer.get().app().setAds(false);
        // Consent is stored beforehand, so no privacy dialog opens and the flash screen goes
        // straight on.
        SpfUtils.putBoolean(SpfKeys.PRIVACY_AGREED, true);
        FlashActivity flash = open(Robolectric.buildActivity(FlashActivity.class)).get();

        Intent next = waitForStart(flash);

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(flash.splashAd);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedConfigStillGoesOnToMain() throws Exception {
        SpfUtils.putBoolean(SpfKeys.PRIVACY_AGREED, true);
        // the config call answers an error, as with no network on launch
        HttpContext down = StubServer.get().http().createContext(new URL(StubServer.get().baseUrl()).getPath() + "app/fetchAppConfig", ex -> {
            // The error travels in the JSON body under HTTP 200, so the app gets a normal reply
            // with a failing respCode. The context path comes from baseUrl so it matches the app's
            // request URL, and the HTTP server picks the longest matching context, so this handler
            // overrides the general one.
            byte[] body = "{\"respCode\":\"99\",\"respMsg\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            FlashActivity flash = open(Robolectric.buildActivity(FlashActivity.class)).get();
            Intent next = waitForStart(flash);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Removed in finally because the server is shared; otherwise a failed assertion would
            // leave the error handler in place for later tests.
            StubServer.get().http().removeContext(down);
        }
    }

    @Test
    public void backToForegroundShowsHotSplash() {
        SpfUtils.putBoolean(SpfKeys.PRIVACY_AGREED, true);
        ActivityController<MainActivity> main = open(Robolectric.buildActivity(MainActivity.class));
        // Consumes any start made during setup, so the read after the restart sees only the start
        // caused by coming back.
        shadowOf(main.get()).getNextStartedActivity();

        // Leaves the app and returns to it on the same activity.
        main.pause().stop().restart().start().resume();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Intent waitForStart(FlashActivity flash) {
        // Polls with a 20 s budget. peek leaves the intent in place, so getNextStartedActivity can
        // then consume and return it; if nothing started in time the result is null and the caller
        // fails on getComponent.
        idle(() -> shadowOf(flash).peekNextStartedActivity() != null, 20000);
        return shadowOf(flash).getNextStartedActivity();
    }

    private static void idle(BooleanSupplier done, long millis) {
        // The deadline is wall-clock time, and idle returns quietly on timeout, so callers check
        // the outcome themselves. With millis 1000 and a condition that stays false, each round
        // moves the looper clock by 100 ms, so the looper can run ahead by up to about ten seconds
        // in that one real second.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives server threads time to deliver responses for the next
                // looper step to process.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked because idle declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }
}
