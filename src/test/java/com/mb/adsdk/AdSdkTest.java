/*
 * Runs the ad SDK's public entry points under Robolectric against AdServer and checks the
 * callbacks each one delivers. Every test records its callbacks as short strings in events. It
 * then drives the main looper with await until a condition holds. Finally it compares the event
 * order and what the server logged: show and click reports, reward grants, risk checks and TuiA
 * counters. setUp resets the server, builds an activity with a FrameLayout container and
 * initializes the SDK, so each test starts with an empty events list.
 */
package com.mb.adsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.tools.MbAdSdk;
import com.mb.adsdk.tools.MbApiAd;
import com.mb.adsdk.tools.MbBanner;
import com.mb.adsdk.tools.MbDraw;
import com.mb.adsdk.tools.MbFlow;
import com.mb.adsdk.tools.MbFullScreen;
import com.mb.adsdk.tools.MbInsert;
import com.mb.adsdk.tools.MbInspire;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbSplash;
import com.mb.adsdk.tools.MbVolcano;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AdServer;
import server.StubServer;

/** Each Mb* entry of the ad SDK, through the network stand-ins, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * A single instance from AdServer.get(), reset at the start of every test before the SDK is
     * initialized.
     */
    private AdServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Callback log in arrival order; most asserts compare it exactly, so any extra or missing
     * callback fails the test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = AdServer.get();
        server.reset();
        // setup() drives the activity through create, start and resume before the container
        // becomes its content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Init runs against the freshly reset server in every test, so each test begins from a
        // completed init.
        MbAdSdk.init(activity, new MbInitListener() {
            @Override
            public void success(String msg) {
                events.add("init");
            }

            @Override
            public void fail(int code, String msg) {
                events.add("init failed " + msg);
            }
        });
        // Init answers asynchronously; exactly one callback must arrive, and it must be success.
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("init"), events);
        // Cleared so each test sees only its own callbacks.
        events.clear();
    }

    @Test
    public void splashSkipsTheImageAdAndShowsKuaishou() {
        // TuiA is listed first and Kuaishou second; a single load and show are expected and
        // assertShowReported demands exactly one show report, so the TuiA entry must yield no show
        // at all.
        server.setWaterfall("splash", AdServer.TUIA, AdServer.KS);
        new MbSplash(activity, "splash", "u1", container, 0, 0, new MbSplashListener() {
            @Override
            public void onAdLoad() {
                events.add("load");
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add(shown());
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        });
        await(() -> events.contains("dismiss"));
        // The show must happen while the container already holds the placeholder text, hence "show
        // 广告".
        assertEquals(Arrays.asList("load", "show 广告", "dismiss"), events);
        assertShowReported("splash-2");
    }

    @Test
    public void rewardVideoGrantsTheServersReward() {
        Map<String, String> extra = new HashMap<>();
        extra.put("code", "sign");
        // One-element array so the anonymous listener can reach the MbInspire, which is assigned
        // only after the constructor returns; only onAdCache reads it.
        final MbInspire[] inspire = new MbInspire[1];
        inspire[0] = new MbInspire(activity, "inspire", "u2", extra, "", "sign", new MbInspireListener() {
            @Override
            public void onAdCache() {
                events.add("cache");
                inspire[0].showInspire();
            }

            @Override
            public void onAdError(int code, String message, int countdown) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdReward(String name, int number) {
                events.add("reward " + name + " " + number);
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        });
        // Four events: cache and show first, then reward and dismiss in either order, which is why
        // only the first two are compared by position.
        await(() -> events.contains("dismiss") && events.size() == 4);
        assertEquals(Arrays.asList("cache", "show"), events.subList(0, 2));
        assertTrue(events.contains("reward 奖励 100"));
        // The server's own record of the grant must match the 100 the listener received.
        assertEquals(100, server.rewardOf("u2"));
        // The reward path must also log a risk check under activity/.
        assertTrue(server.checks().contains("activity/"));
    }

    @Test
    public void rewardFromEcpmIsWhatTheServerGrants() {
        server.setReward("inspire_ecpm", 0, 2, 500);
        final MbInspire[] inspire = new MbInspire[1];
        inspire[0] = new MbInspire(activity, "inspire_ecpm", "u7", new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire[0].showInspire();
            }

            @Override
            public void onAdError(int code, String message, int countdown) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReward(String name, int number) {
                events.add("reward " + number);
            }

            @Override
            public void onAdDismiss() {
            }
        });
        await(() -> !events.isEmpty());
        // The first entry bids 300: 500 / 100 * 300 / 100.
        assertEquals(Arrays.asList("reward 15"), events);
        // The listener's 15 must equal what the server recorded for u7, so both sides use the same
        // bid.
        assertEquals(15, server.rewardOf("u7"));
    }

    @Test
    public void interstitialPlaysThePangleFullScreenVideo() {
        final MbInsert[] insert = new MbInsert[1];
        // insertListener calls showInsert from onAdCache, so cache, show and dismiss follow with
        // no further test input; insert-1 must then be the only show report.
        insert[0] = new MbInsert(activity, "insert", "u3", insertListener(() -> insert[0].showInsert()));
        await(() -> events.contains("dismiss"));
        assertEquals(Arrays.asList("cache", "show", "dismiss"), events);
        assertShowReported("insert-1");
    }

    @Test
    public void interstitialOverTopOn() {
        // Same flow as the Pangle case with TopOn as the sole waterfall entry; callbacks and the
        // single insert-1 report must not differ.
        server.setWaterfall("insert", AdServer.TOPON);
        final MbInsert[] insert = new MbInsert[1];
        insert[0] = new MbInsert(activity, "insert", "u3", insertListener(() -> insert[0].showInsert()));
        await(() -> events.contains("dismiss"));
        assertEquals(Arrays.asList("cache", "show", "dismiss"), events);
        assertShowReported("insert-1");
    }

    @Test
    public void fullScreenPlaysKuaishou() {
        server.setWaterfall("full_screen", AdServer.KS);
        final MbFullScreen[] full = new MbFullScreen[1];
        full[0] = new MbFullScreen(activity, "full_screen", "u4", insertListener(() -> full[0].showFullScreen()));
        await(() -> events.contains("dismiss"));
        assertEquals(Arrays.asList("cache", "show", "dismiss"), events);
        assertShowReported("full_screen-1");
    }

    @Test
    public void feedViewShowsWhenAttached() {
        // The view is attached to the container in onAdLoad; the show callback must follow, with
        // the placeholder text already inside.
        new MbFlow(activity, "flow", "u5", 300, new MbFlowListener() {
            @Override
            public void onAdLoad(View view) {
                events.add("load");
                container.addView(view);
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add(shown());
            }

            @Override
            public void onAdDismiss(View view) {
                events.add("dismiss");
            }
        });
        // Waits for exactly two events, so a dismiss or error in their place makes the list
        // comparison fail.
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("load", "show 广告"), events);
        assertShowReported("flow-1");
    }

    @Test
    public void bannerFromTencent() {
        // Tencent as the only banner entry; the same load, attach and show sequence as the feed is
        // required.
        server.setWaterfall("banner", AdServer.GDT);
        new MbBanner(activity, "banner", "u6", 640, new MbBannerListener() {
            @Override
            public void onAdLoad(View view) {
                events.add("load");
                container.addView(view);
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add(shown());
            }

            @Override
            public void onAdDismiss(View view) {
                events.add("dismiss");
            }
        });
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("load", "show 广告"), events);
        assertShowReported("banner-1");
    }

    @Test
    public void drawViewFromPangle() {
        // Same load, attach and show check as the feed, here for a draw ad from the default
        // waterfall.
        new MbDraw(activity, "draw", "u8", 1080, 1920, new MbDrawListener() {
            @Override
            public void onAdLoad(View view, Object ad) {
                events.add("load");
                container.addView(view);
            }

            @Override
            public void onAdShow() {
                events.add(shown());
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }
        });
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("load", "show 广告"), events);
        assertShowReported("draw-1");
    }

    @Test
    public void imageAdComesFromTuiaAndItsClickIsReported() {
        final MbApiAd apiAd = new MbApiAd(activity, "api", "u9");
        apiAd.showApi(new MbApiListener() {
            @Override
            public void success(String image, String targetUrl) {
                // Only the last path segments of the image and target URLs are kept, so the check
                // doesn't depend on the server's host and port.
                events.add(image.substring(image.lastIndexOf('/') + 1) + " " + targetUrl.substring(targetUrl.lastIndexOf('/') + 1));
            }

            @Override
            public void fail(String code, String msg) {
                events.add("fail " + msg);
            }
        });
        await(() -> !events.isEmpty());
        // With no waterfall set for api, the image and page come from the TuiA entry api-5.
        assertEquals(Arrays.asList("tuia_api-5_1.png tuia_api-5.html"), events);

        apiAd.clickApi();
        // Waits for both the third TuiA counter and the SDK's own click report; after one show and
        // one click, each of the entry's three counters must be 1.
        await(() -> server.tuiaCounts("api-5")[2] == 1 && reported(AdTypeEnum.Click).size() == 1);
        assertArrayEquals(new int[]{1, 1, 1}, server.tuiaCounts("api-5"));
        assertEquals(Arrays.asList("api-5"), reported(AdTypeEnum.Click));
    }

    @Test
    public void imageAdShownAgainStartsTheNewList() throws InterruptedException {
        // Showing again after the waterfall changes must fetch a fresh list: the second call
        // yields the CAT ad, not the TuiA one again.
        server.setWaterfall("api", AdServer.TUIA);
        MbApiAd apiAd = new MbApiAd(activity, "api", "u9");
        apiAd.showApi(imageAdListener());
        await(() -> events.size() == 1);
        server.setWaterfall("api", AdServer.CAT);
        apiAd.showApi(imageAdListener());
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("tuia_api-1_1.png tuia_api-1.html", "cat_api-1.png cat_api-1.html"), events);

        // The click is the CAT ad's: the TuiA ad shown before gets no exposure or click.
        apiAd.clickApi();
        await(() -> reported(AdTypeEnum.Click).size() == 1);
        // A fixed wait, because the check is that no TuiA report arrives and there is no event to
        // wait for.
        Thread.sleep(500);
        // Only the first counter moved, from the first show; the click went to the CAT ad.
        assertArrayEquals(new int[]{1, 0, 0}, server.tuiaCounts("api-1"));
    }

    @Test
    public void rewardTheServerRefusesIsAnError() {
        // With no user id the server grants no reward.
        final MbInspire[] inspire = new MbInspire[1];
        inspire[0] = new MbInspire(activity, "inspire", "", new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire[0].showInspire();
            }

            @Override
            public void onAdError(int code, String message, int countdown) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReward(String name, int number) {
                events.add("reward " + number);
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        });
        // Waits for two events but requires only the server's refusal message among them, in any
        // position.
        await(() -> events.size() == 2);
        assertTrue(events.contains("error 奖励参数不全"));
    }

    @Test
    public void callsFailWhenTheServerAnswersAnErrorPageOrIsDown() {
        // The StubServer.SETTING system property holds the base address; it is saved here and put
        // back in finally, so later tests use the normal address even when an assertion fails.
        String base = System.getProperty(StubServer.SETTING);
        try {
            // The server has no such path and answers its HTML "404 Not Found" page.
            System.setProperty(StubServer.SETTING, base + "gone/");
            MbAdSdk.init(activity, new MbInitListener() {
                @Override
                public void success(String msg) {
                    events.add("init");
                }

                @Override
                public void fail(int code, String msg) {
                    events.add("init failed " + msg);
                }
            });
            // Three calls go against the error page: init and the image ad must report the no-data
            // message, and the register check still answers true.
            new MbApiAd(activity, "api", "u9").showApi(imageAdListener());
            MbVolcano.getInstance().RegisterDevice(activity, watch("register"));
            // The three answers arrive in any order, hence containsAll.
            await(() -> events.size() == 3);
            assertTrue(events.containsAll(Arrays.asList("init failed 请求接口成功但是没有数据",
                    "fail 请求接口成功但是没有数据", "register true")));

            // Nothing listens there: the check still answers on the main thread.
            System.setProperty(StubServer.SETTING, "http://127.0.0.1:1/");
            // With the connection refused, the second register check must still deliver its result
            // on the main looper.
            MbVolcano.getInstance().RegisterDevice(activity, new MbWatchManListener() {
                @Override
                public void result(Boolean isReach) {
                    events.add("down " + isReach + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
                }
            });
            await(() -> events.size() == 4);
            // The fourth event, coming after the three from the error-page round.
            assertEquals("down true on main", events.get(3));
        } finally {
            System.setProperty(StubServer.SETTING, base);
        }
    }

    /**
     * Records the image and target file names, or the failure message, in the same form as the
     * first image-ad test.
     */
    private MbApiListener imageAdListener() {
        return new MbApiListener() {
            @Override
            public void success(String image, String targetUrl) {
                events.add(image.substring(image.lastIndexOf('/') + 1) + " " + targetUrl.substring(targetUrl.lastIndexOf('/') + 1));
            }

            @Override
            public void fail(String code, String msg) {
                events.add("fail " + msg);
            }
        };
    }

    @Test
    public void registerAndRiskChecks() {
        // Login passes no listener, so only register and withdraw add events; the server must log
        // three checks, one of them login/wechat, and mark u10 registered.
        MbOther.MbRegister(activity, "u10");
        MbVolcano.getInstance().LoginDevice(activity, AntiLoginEnum.Wechat.getCode(), "openid-1", null);
        MbVolcano.getInstance().RegisterDevice(activity, watch("register"));
        MbVolcano.getInstance().withdrawDevice(activity, AntiLoginEnum.Wechat.getCode(), "openid-1", "0", watch("withdraw 0"));
        await(() -> events.size() == 2 && server.checks().size() == 3 && server.isRegistered("u10"));
        // The listener is told whether the check stops the user: a zero amount is refused.
        assertTrue(events.containsAll(Arrays.asList("register false", "withdraw 0 true")));
        assertTrue(server.checks().contains("login/wechat"));
    }

    @Test
    public void tencentShowsWithoutARequestIdAreReported() {
        // Tencent's extra info may hold other entries and no request id
        GdtSplashAd splash = new GdtSplashAd(activity, "gdt", bean("gdt-splash"), "u11", container, new MbSplashListener() {
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdDismiss() {
            }
        }, failure());
        noRequestId(splash.splashAd.getExtraInfo());
        await(() -> events.contains("show"));

        final GdtInsertAd[] insert = new GdtInsertAd[1];
        // Each ad is shown from its own onAdCache through insertListener; each dismiss is awaited
        // before the next ad is built, so the event list stays in a fixed order.
        insert[0] = new GdtInsertAd(activity, "gdt", bean("gdt-insert"), "u11", insertListener(() -> insert[0].interstitialAd.show(activity)), failure());
        noRequestId(insert[0].interstitialAd.getExtraInfo());
        await(() -> events.contains("dismiss"));

        final GdtFullScreenAd[] full = new GdtFullScreenAd[1];
        full[0] = new GdtFullScreenAd(activity, "gdt", bean("gdt-full"), "u11", insertListener(() -> full[0].interstitialAd.showFullScreenAD(activity)), failure());
        noRequestId(full[0].interstitialAd.getExtraInfo());
        // A second dismiss means the full-screen ad has closed too.
        await(() -> events.lastIndexOf("dismiss") > events.indexOf("dismiss"));

        final GdtInspireAd[] reward = new GdtInspireAd[1];
        // Unlike MbInspire, this adapter takes a second listener, and its reward callback, not
        // onAdReward, records the reward event here.
        reward[0] = new GdtInspireAd(activity, "gdt", bean("gdt-reward"), "u11", null, "show-1", "", "", new MbInspireListener() {
            @Override
            public void onAdCache() {
                reward[0].rewardVideoAd.showAD(activity);
            }

            @Override
            public void onAdError(int code, String message, int countdown) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdReward(String name, int number) {
            }

            @Override
            public void onAdDismiss() {
            }
        }, new MbRewardListener() {
            @Override
            public void reward(String codeNo, String ecpm, String scene, String showId) {
                events.add("reward");
            }

            @Override
            public void fail(int code, String message) {
                events.add("error " + message);
            }
        });
        noRequestId(reward[0].rewardVideoAd.getExtraInfo());
        await(() -> events.contains("reward"));
        // Expected order: splash show; interstitial cache, show, dismiss; full-screen cache, show,
        // dismiss; then the reward ad's show and reward. The splash listener records only show,
        // and onAdReward records nothing.
        assertEquals(Arrays.asList("show", "cache", "show", "dismiss", "cache", "show", "dismiss", "show", "reward"), events);
        // Every one of the four ads must still produce a show report without a request id.
        await(() -> reported(AdTypeEnum.Show).size() == 4);
        assertTrue(reported(AdTypeEnum.Show).containsAll(Arrays.asList("gdt-splash", "gdt-insert", "gdt-full", "gdt-reward")));
    }

    @Test
    public void tappingATencentInterstitialDoesNotDismissIt() {
        server.setWaterfall("insert", AdServer.GDT);
        final MbInsert[] insert = new MbInsert[1];
        insert[0] = new MbInsert(activity, "insert", "u13", insertListener(() -> insert[0].showInsert()));
        await(() -> events.contains("show"));
        // Taps the placeholder text in the dialog window; tap idles the looper, so a dismiss
        // caused by the click would already be in events at the next assert.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告");
        assertEquals(Arrays.asList("cache", "show"), events);
        // The dismiss comes later, and the tap counts as exactly one click report, for insert-1.
        await(() -> events.contains("dismiss"));
        assertEquals(Arrays.asList("cache", "show", "dismiss"), events);
        assertEquals(Arrays.asList("insert-1"), reported(AdTypeEnum.Click));
    }

    @Test
    public void closingATopOnFeedHandsBackItsView() {
        server.setWaterfall("flow", AdServer.TOPON);
        // Holds the view from onAdLoad so onAdDismiss can check that it gets the same instance
        // back.
        final View[] loaded = new View[1];
        new MbFlow(activity, "flow", "u12", 300, new MbFlowListener() {
            @Override
            public void onAdLoad(View view) {
                loaded[0] = view;
                container.addView(view);
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdDismiss(View view) {
                events.add(view == loaded[0] ? "dismiss ad" : "dismiss other");
                container.removeView(view);
            }
        });
        await(() -> events.contains("show"));
        // tap finds the close mark inside the feed view; the dismiss callback has run by the time
        // tap returns, because tap idles the main looper.
        tap(container, "×");
        assertEquals(Arrays.asList("show", "dismiss ad"), events);
        // The listener removed the handed-back view, leaving the container empty.
        assertEquals(0, container.getChildCount());
    }

    /** A Tencent entry of the waterfall, as the ad server lists it. */
    private static AdModelResponse.AdvsBean bean(String advId) {
        // E.g. bean("gdt-splash") gives advId gdt-splash and codeNo gdt-splash-2001; the advId is
        // what the show reports must carry.
        return new Gson().fromJson("{\"advId\":\"" + advId + "\",\"codeNo\":\"" + advId + "-2001\",\"plat\":2}", AdModelResponse.AdvsBean.class);
    }

    /**
     * Leaves the given map with a mediation_name entry and no request_id.
     */
    private static void noRequestId(Map<String, Object> extraInfo) {
        extraInfo.remove("request_id");
        extraInfo.put("mediation_name", "gdt");
    }

    /**
     * Failure listener for the Tencent adapters; its message lands in events as an error entry.
     */
    private MbListener failure() {
        return new MbListener() {
            @Override
            public void fail(int code, String msg) {
                events.add("error " + msg);
            }
        };
    }

    /** Clicks the view under root whose text is this. */
    private static void tap(View root, String text) {
        // Every matching TextView is clicked, not just the first; children are visited last to
        // first, and the main looper is idled after each click, so its effects are visible on
        // return.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                tap(group.getChildAt(i), text);
            }
        }
    }

    private MbWatchManListener watch(final String name) {
        return new MbWatchManListener() {
            @Override
            public void result(Boolean isReach) {
                events.add(name + " " + isReach);
            }
        };
    }

    /**
     * onAdCache shows the ad at once through the given Runnable, so a test needs no step between
     * cache and show.
     */
    private MbInsertListener insertListener(final Runnable show) {
        return new MbInsertListener() {
            @Override
            public void onAdCache() {
                events.add("cache");
                show.run();
            }

            @Override
            public void onAdError(int code, String message, int countdown) {
                events.add("error " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        };
    }

    /** The server got one show report, for this entry of the waterfall. */
    private void assertShowReported(String advId) {
        // Waits for the first show report, then requires the list to hold exactly that one advId.
        await(() -> !reported(AdTypeEnum.Show).isEmpty());
        assertEquals(Arrays.asList(advId), reported(AdTypeEnum.Show));
    }

    /** The advIds of the reports of this type the server got. */
    private List<String> reported(AdTypeEnum type) {
        List<String> advIds = new ArrayList<>();
        for (Map<String, String> report : server.actions()) {
            // Report types are kept as strings, so the enum's code is turned into text for the
            // match.
            if (String.valueOf(type.getCode()).equals(report.get("type"))) {
                advIds.add(report.get("advId"));
            }
        }
        return advIds;
    }

    /** "show 广告" while the container shows the ad's placeholder. */
    private String shown() {
        return text(container).contains("广告") ? "show 广告" : "show";
    }

    /**
     * Joins the text of all TextViews under the view in depth-first order; other leaf views add
     * nothing.
     */
    private static String text(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                builder.append(text(group.getChildAt(i)));
            }
        }
        return builder.toString();
    }

    /**
     * Polls up to 300 times. Each round advances the main looper by 100 ms of virtual time,
     * running due callbacks, and sleeps 10 ms of real time so background network threads can
     * answer. The final assert fails the test if the condition never held, after at most about 3 s
     * of real sleep.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
