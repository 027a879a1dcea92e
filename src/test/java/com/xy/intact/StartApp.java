/*
 * Runs the app's launcher screen under Robolectric with native graphics and keeps it moving until
 * it settles. A loop advances the main looper, taps a visible agree button in the newest dialog
 * and builds each screen the current one starts. It stops at the start.seconds limit or after 4 s
 * with nothing new, then prints the final screen's class and visible texts and draws it, with the
 * other shown windows over it, into a PNG.
 */
package com.xy.intact;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/**
 * The start command: runs the app from the manifest's launcher against the stand-in server, agrees
 * to the privacy dialog as a user would, follows the screens it starts, then prints the screen it
 * reached and writes a PNG of it. Its name is outside surefire's test pattern, so it runs only as
 * mvn -q test -Dtest=StartApp
 * (-Dintact.ads=0: the server's config turns ads off; -Dstart.png=FILE, default target/start.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called first so the stub server is up before the launcher screen makes its first
        // requests.
        StubServer.get();
        // Robolectric's media player plays only clips it was told of: every video is a 15 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 100));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> screen = open(launch);
        Activity activity = screen.get();
        // quietSince is reset by each tap and each new screen; the loop ends after 4000 ms of
        // neither, or at the deadline, 20 s by default.
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets server threads answer between looper steps.
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // Searches the dialog's whole view tree for the first shown, clickable text
                // containing the agree label.
                View agree = find(dialog.getWindow().getDecorView(), "同意");
                if (agree != null) {
                    agree.performClick();
                    quietSince = System.currentTimeMillis();
                }
            }
            // Only intents started by the current screen are followed; taking one removes it, so
            // each is handled once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // As on a phone: the screen left behind pauses, the next one comes up, then the
                // old one stops (and goes away when it finished)
                ActivityController<? extends Activity> left = screen.pause();
                screen = open(next);
                left.stop();
                // A finished screen is destroyed; one that did not finish stays stopped beneath
                // the new one.
                if (activity.isFinishing()) {
                    left.destroy();
                }
                activity = screen.get();
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("Activity: " + activity.getClass().getName());
        // Every window on screen: the activity, then the dialogs and popups over it
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, so the PNG matches the final screen's
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        printTexts("Texts: ", root);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Other windows are drawn in root order; one with dim-behind first darkens everything
        // drawn so far by its dimAmount, so 0.5 gives a half-black wash.
        for (String name : windows.getViewRootNames()) {
            View window = windows.getRootView(name);
            // Skips the screen itself, already drawn, and windows not shown.
            if (window == root || !window.isShown()) {
                continue;
            }
            printTexts("Over it (" + window.getClass().getSimpleName() + "): ", window);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f));
            }
            canvas.save();
            // Centres the window: a 1080-wide screen and an 800-wide dialog give an x offset of
            // 140.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        // Creates the output's parent directories, which a path under target may not have yet.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private static void printTexts(String title, View window) {
        List<String> texts = new ArrayList<>();
        texts(window, texts);
        System.out.println(title + texts);
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; asSubclass fails for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static View find(View view, String text) {
        // Depth-first in child order, so the first match in the tree wins.
        if (view instanceof TextView && view.isShown() && view.isClickable() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // Views not shown or with no visible area are skipped with their children, so only text a
        // user could see is listed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
