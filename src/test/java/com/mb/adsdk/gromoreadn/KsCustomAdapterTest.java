/*
 * Checks two adapter paths directly, with no reflection. One loads and shows a reward video and
 * compares the exact sequence of events it sends. The other renders a feed express ad and expects
 * its show event once its view is in a container. Both initialise the network first and wait on
 * it, because loading depends on it. `await` is package-visible and static so `KsAdaptersExample`
 * can reuse it: it drives the Robolectric main looper until a condition holds or a fixed limit is
 * reached.
 */
package com.mb.adsdk.gromoreadn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * The mediation SDK's part for the Kuaishou custom adapters, done by hand: it starts the network
 * through KsCustomInit, loads a reward video through KsCustomRewardLoader with the slot id from its
 * console, asks whether it is ready, shows it and hears the adapter's call* events.
 */
@RunWith(RobolectricTestRunner.class)
public class KsCustomAdapterTest {
    @Test
    public void mediationLoadsAndShowsAKuaishouRewardVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsCustomInit init = new KsCustomInit();
        init.initializeADN(activity, new MediationCustomInitConfig("ks-app-1"), new HashMap<>());
        await(init::isInit);

        KsCustomRewardLoader loader = new KsCustomRewardLoader();
        AdSlot slot = new AdSlot.Builder().setCodeId("gromore-reward").setUserID("u1").build();
        loader.load(activity, slot, new MediationCustomServiceConfig("100300"));
        // Only success ends the wait here, so a failed load makes the test fail on timeout rather
        // than at the readiness assertion.
        await(() -> loader.events.contains("callLoadSuccess"));
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, loader.isReadyCondition());

        loader.showAd(activity);
        // The close event is the last one expected, so waiting for it lets the full event list be
        // compared.
        await(() -> loader.events.contains("callRewardVideoAdClosed"));
        // Exact list equality: a missing, extra or reordered event fails the test.
        assertEquals(Arrays.asList("callLoadSuccess", "callRewardVideoAdShow", "callRewardVideoComplete",
                "callRewardVideoRewardVerify", "callRewardVideoAdClosed"), loader.events);
    }

    @Test
    public void aShownKuaishouFeedExpressAdCountsItsShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        KsCustomInit init = new KsCustomInit();
        init.initializeADN(activity, new MediationCustomInitConfig("ks-app-1"), new HashMap<>());
        await(init::isInit);

        KsCustomFeedLoader loader = new KsCustomFeedLoader();
        loader.setExpressRender(true);
        loader.load(activity, new AdSlot.Builder().setCodeId("gromore-feed").setAdCount(1).build(),
                new MediationCustomServiceConfig("100306"));
        await(() -> loader.events.contains("callLoadSuccess"));
        MediationCustomNativeAd ad = loader.getAds().get(0);
        // The view is attached only after `render`, and the test then expects `callRenderSuccess`
        // followed by `callAdShow` and nothing else.
        ad.render();
        container.addView(ad.getExpressView());
        await(() -> ad.events.contains("callAdShow"));
        assertEquals(Arrays.asList("callRenderSuccess", "callAdShow"), ad.events);
    }

    /**
     * Checks the condition before each round, so a condition that already holds returns at once.
     * Each round advances the main looper by 100 ms of virtual time and sleeps 10 ms of real time
     * for other threads. After at most 300 rounds (30 s of looper time), the final `assertTrue`
     * fails if the condition still does not hold. An interrupt is rethrown as `AssertionError`.
     */
    static void await(BooleanSupplier done) {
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
