/*
 * Robolectric tests of the video tab and of ShoreActivity against StubServer, covering playback,
 * likes, the share popup, related videos, feed paging and the reward ring. setUp resets the
 * server, shortens its reward round, makes ShadowMediaPlayer report ten-minute videos that prepare
 * at once, and logs a user in over HTTP, storing the id and token in SpfUtils. open then builds
 * MainActivity with ads on or off. Tests wait with waitFor, which moves the looper clock and
 * sleeps so server replies arrive, while helpers read the server's counts and find pages, popups,
 * toasts and dialogs.
 */
package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.umverify.view.UMLoginPage;
import com.xy.intact.activities.MainActivity;
import com.xy.intact.activities.ShoreActivity;
import com.xy.intact.activities.WebActivity;
import com.xy.intact.fragment.FullChildFragment;
import com.xy.intact.fragment.FullFragment;
import com.xy.intact.fragment.RecommendFragment;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.view.CircularProgressView;

import xyz.doikki.videoplayer.player.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppUser;
import server.StubServer;
import unnamed.ReportDialog;
import unnamed.SpfKeys;

/** The video tab, driven by taps, against the stand-in server's videos, likes and balances. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private StubServer server;
    /**
     * Session token from setUp's login. Once it is set, post sends it as the Authorization header,
     * so the two login calls go without it.
     */
    private String token;
    private ActivityController<MainActivity> controller;
    /**
     * The FullFragment at index 0 of MainActivity's fragments.
     */
    private FullFragment tab;

    @Before
    public void setUp() throws Exception {
        server = StubServer.get();
        server.reset();
        // A one-second reward round lets the ring fill within the poll budget; the test that
        // checks the ring stops while the app is away raises it to 30.
        server.app().setRoundSeconds(1);
        // the phone's decoder: every video lasts ten minutes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The code is requested first; the login then sends the code that the server reports
        // through smsCode.
        post("sendSmsCode", "{\"phone\":\"13900000002\"}");
        JsonObject login = post("loginWithPhone", "{\"phone\":\"13900000002\",\"smsCode\":\""
                + server.app().smsCode("13900000002") + "\"}").getAsJsonObject("data");
        token = login.get("token").getAsString();
        SpfUtils.putString(SpfKeys.USER_ID, login.getAsJsonObject("userInfo").get("id").getAsString());
        SpfUtils.putString(SpfKeys.TOKEN, token);
    }

    private void open(boolean adsOff) {
        // AD_DISABLED is written before the activity is built, so the first launch already reads
        // the chosen setting.
        SpfUtils.putBoolean(SpfKeys.AD_DISABLED, adsOff);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab = (FullFragment) controller.get().fragments.get(0);
    }

    @After
    public void tearDown() {
        // Null when a test never opened MainActivity, or when it destroyed the activity itself, as
        // the ring test does.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private FullChildFragment feed() throws InterruptedException {
        // Every caller opens with ads off before using this cast. It returns only once page 0
        // plays, so tests start from a running video.
        FullChildFragment feed = (FullChildFragment) tab.contentFragment;
        waitFor(() -> playing(feed.getView().findViewById(R.id.viewPager), 0));
        return feed;
    }

    @Test
    public void playsServerVideosAndRingFilledAfterLoginPaysItsBeans() throws Exception {
        // a guest: the video starts playing before the login
        SpfUtils.putString(SpfKeys.TOKEN, "");
        // With the empty token the feed still plays, and the server's first video, v1, heads it.
        open(true);
        FullChildFragment feed = feed();
        assertEquals("v1", feed.videos.get(0).getVideo().getId());
        assertEquals("清晨的湖边", ((TextView) page(feed.getView().findViewById(R.id.viewPager), 0)
                .findViewById(R.id.tv_video_title)).getText().toString());

        // the guest's ring asks for the one-key login
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        // Once the SIM reports ready, tapping the guest's ring overlay shows the one-key login
        // page as a dialog.
        tab.getView().findViewById(R.id.overlayLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UMLoginPage && ShadowDialog.getLatestDialog().isShowing());
        Dialog login = ShadowDialog.getLatestDialog();
        // The privacy box is ticked before the login button is tapped.
        login.findViewById(com.umeng.R.id.umverify_privacy_check).performClick();
        login.findViewById(com.umeng.R.id.umverify_login).performClick();

        // the ring runs for the round's second while the video plays, then its claim pays
        waitFor(() -> !login.isShowing() && ring().getMaxProgress() == 20 && ring().getProgress() == 20);
        // The user id is read only after the login, because the login has just stored the id that
        // holds this user's balance.
        AppUser player = server.app().user(SpfUtils.getString(SpfKeys.USER_ID));
        tab.getView().findViewById(R.id.overlayLayout).performClick();
        // Tapping the full ring opens the fragment's confirmDialog; confirm_ok claims 50 beans,
        // and the ring starts again below 20.
        tab.confirmDialog.findViewById(R.id.confirm_ok).performClick();
        waitFor(() -> player.bean == 50 && ring().getProgress() < 20);
    }

    @Test
    public void likeTogglesTheCountOfItsOwnPage() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        // page 0 plays; the like is made on page 1
        TextView like = page(feed.getView().findViewById(R.id.viewPager), 1).findViewById(R.id.tv_like);
        // approves reads the server's like count. Only v2 may change, which shows that the like
        // went to its own page rather than to the playing one.
        like.performClick();
        waitFor(() -> "1".contentEquals(like.getText()));
        assertEquals(1, approves("v2"));
        assertEquals(0, approves("v1"));
        // A second tap takes the like back: the label returns to its no-likes text and the server
        // count returns to 0.
        like.performClick();
        waitFor(() -> "赞".contentEquals(like.getText()));
        assertEquals(0, approves("v2"));
    }

    @Test
    public void sharePopupReportsAndNotInterestedRemovesThePage() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        ViewPager2 pager = feed.getView().findViewById(R.id.viewPager);
        page(pager, 0).findViewById(R.id.tv_down).performClick();
        // shareDialog stays null until the first share, so only this first wait checks for null.
        waitFor(() -> feed.shareDialog != null && feed.shareDialog.isShowing());
        feed.shareDialog.getContentView().findViewById(R.id.share_report).performClick();
        // The report dialog is checked without waiting, so the tap must open it at once. It is
        // then dismissed so that it cannot be mistaken for later dialogs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        ShadowDialog.getLatestDialog().dismiss();

        page(pager, 0).findViewById(R.id.tv_down).performClick();
        waitFor(() -> feed.shareDialog.isShowing());
        // Not interested drops page 0, so v2 moves to the front of videos and must start playing
        // in its place.
        feed.shareDialog.getContentView().findViewById(R.id.share_dislike).performClick();
        waitFor(() -> "v2".equals(feed.videos.get(0).getVideo().getId()) && playing(pager, 0));
    }

    @Test
    public void relatedListOpensShoreActivityThatPlays() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        // tv_comment opens the related list as a RecommendFragment child of the feed; the test
        // waits for four rows before it taps the first.
        page(feed.getView().findViewById(R.id.viewPager), 0).findViewById(R.id.tv_comment).performClick();
        waitFor(() -> related(feed) != null);
        RecommendFragment related = related(feed);
        waitFor(() -> ((RecyclerView) related.getView().findViewById(R.id.recyclerView)).getChildCount() == 4);
        ((RecyclerView) related.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // The tapped row starts ShoreActivity with a videoId extra, which must differ from the
        // video already playing.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShoreActivity.class.getName(), next.getComponent().getClassName());
        String tapped = next.getStringExtra("videoId");
        assertNotEquals("v1", tapped);
        ShoreActivity shore = Robolectric.buildActivity(ShoreActivity.class, next).setup().get();
        ViewPager2 pager = shore.findViewById(R.id.view_pager);
        waitFor(() -> playing(pager, 0));
        // the tapped video plays first, and the feed pages up and down
        assertEquals(video(tapped).get("name").getAsString(), ((TextView) page(pager, 0).findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());
        // finish is called here because tearDown only handles MainActivity's controller.
        shore.finish();
    }

    @Test
    public void adsOnKuaishouPageFillsRingLikesAndBannerOpensWeb() throws Exception {
        open(false);
        // With ads on the ring still runs, and the content page's like is found by its label
        // inside frameLayout.
        waitFor(() -> ring().getProgress() > 0);
        // the content page's first like button
        assertTrue(clickFirst(tab.getView().findViewById(R.id.frameLayout), "赞"));
        // taskStatus reads the like task straight from the server's task list; 3 is the status
        // expected once the like is made.
        waitFor(() -> taskStatus("like") == 3);

        waitFor(() -> tab.adUrl != null);
        // Once the banner URL has arrived, tapping gifImage starts WebActivity with that same URL
        // in its url extra.
        tab.getView().findViewById(R.id.gifImage).performClick();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(tab.adUrl, web.getStringExtra("url"));
    }

    @Test
    public void ringStopsWhileTheAppIsAwayAndTheFeedsPlayerIsReleasedWithIt() throws Exception {
        // A 30 s round keeps the ring from filling during the test.
        server.app().setRoundSeconds(30);
        // a slow network: the first video is still loading while the round's ring runs
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, -1));
        // A negative preparation delay keeps ShadowMediaPlayer from finishing the preparation on
        // its own, so the ring runs while no video plays.
        open(true);
        waitFor(() -> ring().getProgress() > 0);
        controller.pause();
        // Progress is read right after pause; five rounds of real sleep and looper time must leave
        // it unchanged.
        int away = ring().getProgress();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(away, ring().getProgress());
        // The same value is also stored in SpfUtils under the user id with KEY_PROGRESS_SUFFIX
        // appended.
        assertEquals(away, SpfUtils.getInt(SpfUtils.getString(SpfKeys.USER_ID) + SpfKeys.KEY_PROGRESS_SUFFIX));
        controller.resume();
        // After resume the ring must grow past the saved value.
        waitFor(() -> ring().getProgress() > away);

        // The player is captured before the activity is destroyed. controller is cleared so
        // tearDown does not destroy it twice, and the player must be back in STATE_IDLE
        // afterwards.
        VideoView player = ((FullChildFragment) tab.contentFragment).videoView;
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    @Test
    public void feedAsksForTheNextPageOnceAndAgainAfterItFailed() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        ViewPager2 pager = feed.getView().findViewById(R.id.viewPager);
        // the server's six videos come in two pages; the third page is asked for near the end
        waitFor(() -> feed.videos.size() == 6);
        String feedPath = StubServer.PATH + "app/fetchVideoAdvPage";
        // This context answers 503 with no body, because -1 in sendResponseHeaders means no
        // response body. The server picks the longest matching context, so this handler replaces
        // the normal one until it is removed.
        server.http().createContext(feedPath, exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        try {
            // Jumping to index 3 asks for the third page, and its failure shows a toast that
            // begins with the HTTP status.
            pager.setCurrentItem(3, false);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertTrue(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.iconTitle_toast)).getText().toString().startsWith("HTTP 503"));
        } finally {
            server.http().removeContext(feedPath);
        }
        // the failed page is asked for again, once, while the user swipes on before it comes
        pager.setCurrentItem(4, false);
        // adPage must still be 3 after the swipes to 4 and 5: the failed page is asked for again
        // instead of being skipped or counted twice.
        pager.setCurrentItem(5, false);
        assertEquals(3, feed.adPage);
    }

    @Test
    public void shareOfASecondVideoLikesThatVideo() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        ViewPager2 pager = feed.getView().findViewById(R.id.viewPager);
        // A share popup opened from page 0 and cancelled, so that the popup is then reused for
        // page 1.
        page(pager, 0).findViewById(R.id.tv_down).performClick();
        waitFor(() -> feed.shareDialog != null && feed.shareDialog.isShowing());
        feed.shareDialog.getContentView().findViewById(R.id.share_cancel).performClick();

        page(pager, 1).findViewById(R.id.tv_down).performClick();
        waitFor(() -> feed.shareDialog.isShowing());
        // The like from the popup must land on page 1's video, v2, and not on v1, the video it was
        // first opened for.
        feed.shareDialog.getContentView().findViewById(R.id.share_like).performClick();
        TextView like = page(pager, 1).findViewById(R.id.tv_like);
        waitFor(() -> "1".contentEquals(like.getText()));
        assertEquals(1, approves("v2"));
        assertEquals(0, approves("v1"));
    }

    @Test
    public void relatedListThatFailsClosesItsLoading() throws Exception {
        open(true);
        FullChildFragment feed = feed();
        String relatedPath = StubServer.PATH + "app/fetchAdvByIdAndType";
        // The related list's request answers 503, and the loading dialog shown for it must still
        // close.
        server.http().createContext(relatedPath, exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        try {
            page(feed.getView().findViewById(R.id.viewPager), 0).findViewById(R.id.tv_comment).performClick();
            // The newest dialog after the related fragment appears is taken as its loading dialog.
            waitFor(() -> related(feed) != null && ShadowDialog.getLatestDialog() != null);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
        } finally {
            server.http().removeContext(relatedPath);
        }
    }

    @Test
    public void shoreReportsTheVideoItLeavesAndTheOneItStarts() throws Exception {
        // ShoreActivity is opened directly on v1, without MainActivity; views reads the server's
        // view count.
        ActivityController<ShoreActivity> shore = Robolectric.buildActivity(ShoreActivity.class,
                new Intent().putExtra("videoId", "v1")).setup();
        ViewPager2 pager = shore.get().findViewById(R.id.view_pager);
        waitFor(() -> playing(pager, 0));
        waitFor(() -> views("v1") == 1);
        // swiped on while v1 plays: the next video's play is reported too
        pager.setCurrentItem(1, false);
        waitFor(() -> playing(pager, 1));
        waitFor(() -> views("v2") == 1);
        // This controller is local, so it is destroyed here rather than in tearDown.
        shore.pause().stop().destroy();
    }

    @Test
    public void shoreLoadsOneBatchAtATimeAndNotInterestedOnItsLastPage() throws Exception {
        ActivityController<ShoreActivity> shore = Robolectric.buildActivity(ShoreActivity.class,
                new Intent().putExtra("videoId", "v1")).setup();
        ViewPager2 pager = shore.get().findViewById(R.id.view_pager);
        waitFor(() -> playing(pager, 0));
        // A further second of looper time lets the first batch settle before the page count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int loaded = pager.getAdapter().getItemCount();
        // two quick swipes near the end ask for one more batch, not two
        pager.setCurrentItem(loaded - 2, false);
        pager.setCurrentItem(loaded - 1, false);
        waitFor(() -> pager.getAdapter().getItemCount() >= loaded + 3);
        // After the batch arrives, ten more rounds give a duplicate request time to land. The
        // count must be exactly three more, so 4 pages become 7 and not 10.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(loaded + 3, pager.getAdapter().getItemCount());

        // the next batch fails: the server's message shows, and the last page can be dropped
        HttpContext down = server.http().createContext(new URL(server.baseUrl()).getPath() + "app/fetchAdvByIdAndType", ex -> {
            // The failing batch is an HTTP 200 reply whose JSON carries respCode 99 and the
            // message that the toast must show.
            byte[] body = "{\"respCode\":\"99\",\"respMsg\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            // The grown list has loaded + 3 pages, so loaded + 2 is its last index.
            int last = loaded + 2;
            pager.setCurrentItem(last, false);
            waitFor(() -> "服务繁忙".equals(toast()) && playing(pager, last));
            page(pager, last).findViewById(R.id.tv_down).performClick();
            waitFor(() -> popup() != null && popup().isShowing());
            popup().getContentView().findViewById(R.id.share_dislike).performClick();
            // Not interested on the last page drops it: the count falls to last and the page
            // before it plays.
            waitFor(() -> pager.getAdapter().getItemCount() == last && playing(pager, last - 1));
        } finally {
            server.http().removeContext(down);
        }
        shore.pause().stop().destroy();
    }

    // ---- helpers ----

    private static PopupWindow popup() {
        // The latest PopupWindow shown in the app, or null if there has been none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String toast() {
        // Text of the latest custom toast's iconTitle_toast view, or null when no toast has shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.iconTitle_toast)).getText().toString();
    }

    private int views(String videoId) {
        // Checked exceptions from the HTTP call become AssertionError so that this can run inside
        // waitFor's BooleanSupplier.
        try {
            return video(videoId).getAsJsonObject("videoInfo").get("view").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private CircularProgressView ring() {
        // The reward ring sits in FullFragment's own view, not in the feed.
        return tab.getView().findViewById(R.id.progressView);
    }

    private static boolean clickFirst(View view, String text) {
        // Depth-first search in child order. Only the first TextView whose text equals the label
        // is clicked, and its performClick result is returned, so a tree that holds the label
        // twice gets only the earlier one clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecommendFragment related(FullChildFragment feed) {
        // The first RecommendFragment among the feed's child fragments, or null before the related
        // list opens.
        for (Fragment fragment : feed.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragment) {
                return (RecommendFragment) fragment;
            }
        }
        return null;
    }

    private static View page(ViewPager2 pager, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; positions that are not
        // bound give null.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A page plays when its player is attached and its cover is hidden. */
    private static boolean playing(ViewPager2 pager, int position) {
        View page = page(pager, position);
        return page != null && ((ViewGroup) page.findViewById(R.id.layout_container)).getChildCount() > 0
                && page.findViewById(R.id.iv_cover).getVisibility() == View.GONE;
    }

    /** The server's entry for this video, as the feed lists it. */
    private JsonObject video(String videoId) throws Exception {
        // Reads pages 1 and 2 of the server's type 1 feed, which together hold its six videos, and
        // fails if the id is on neither page.
        for (int page = 1; page <= 2; page++) {
            for (JsonElement item : post("fetchVideoAdvPage", "{\"page\":" + page + ",\"type\":1}").getAsJsonArray("data")) {
                JsonObject video = item.getAsJsonObject().getAsJsonObject("video");
                if (videoId.equals(video.get("id").getAsString())) {
                    return video;
                }
            }
        }
        throw new AssertionError(videoId);
    }

    private int approves(String videoId) throws Exception {
        return video(videoId).getAsJsonObject("videoInfo").get("approve").getAsInt();
    }

    private int taskStatus(String code) {
        try {
            // Status of the task with this code, read from the server's task list; an unknown code
            // fails the test.
            for (JsonElement task : post("fetchTaskList", "{}").getAsJsonArray("data")) {
                if (code.equals(task.getAsJsonObject().get("code").getAsString())) {
                    return task.getAsJsonObject().get("status").getAsInt();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(code);
    }

    private JsonObject post(String method, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // The login calls in setUp run before token is set, so they go without the header. Setting
        // SpfKeys.TOKEN later in a test does not change this field.
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 400 rounds of 100 ms looper time and 10 ms of sleep; the closing assertion
        // fails the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
