/*
 * Runs each Kuaishou custom adapter end to end under Robolectric and prints what it does, without
 * asserting any behaviour of its own. `run` drives the steps in a fixed order: initialise the
 * network first, then splash, interstitial, full-screen video, reward video, both feed render
 * modes, a draw ad and finally an empty-slot splash. `create` instantiates each adapter by
 * reflection and attaches a printing listener. `show` waits until the format is ready, shows it,
 * then polls the adapter's `events` for its show and end events. All waiting goes through
 * `KsCustomAdapterTest.await`, which advances the main looper; a step that never reaches its event
 * fails the run there.
 */
package com.mb.adsdk.gromoreadn;

import static com.mb.adsdk.gromoreadn.KsCustomAdapterTest.await;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Does the mediation SDK's part for the Kuaishou custom adapters, and no more: starts the network
 * through KsCustomInit, creates each loader by the class name its console names, loads with a slot
 * id, shows what loaded the way the host shows that format and prints every call* event the
 * adapters send, with its values. Its name is outside surefire's test pattern, so it runs only as
 * mvn -q test -Dtest=KsAdaptersExample
 */
@RunWith(RobolectricTestRunner.class)
public class KsAdaptersExample {
    /**
     * Package prefix joined to each simple class name for `Class.forName` in `create` and for the
     * printed lines; a class moved out of this package would no longer be found.
     */
    private static final String ADAPTERS = "com.mb.adsdk.gromoreadn.";
    /**
     * Set at the start of `run` and read by `show` and `place`, so neither may be called before
     * `run` has set them.
     */
    private Activity activity;
    private FrameLayout container;

    @Test
    public void run() throws Exception {
        // An activity driven through `setup()` is resumed, so views added to its content can be
        // attached and shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The console's slots bid on the client, so each load tells its price
        MediationCustomBridge.setBiddingType(1);
        // `setBiddingType` is called on the class, so its value is shared state; the `finally`
        // puts it back to 0 even when a step fails, so later tests in the same JVM do not inherit
        // client bidding.
        try {
            KsCustomInit init = create("KsCustomInit", "init");
            init.initializeADN(activity, new MediationCustomInitConfig("ks-app-1"), new HashMap<>());
            // Loaders are created only after initialisation reports done, because every load below
            // relies on the started SDK.
            await(init::isInit);
            System.out.println("  Kuaishou SDK " + init.getNetworkSdkVersion());

            MediationCustomSplashLoader splash = create("KsCustomSplashLoader", "splash");
            splash.load(activity, slot(), new MediationCustomServiceConfig("8000101"));
            show(splash, () -> splash.showAd(container), "callSplashAdShow", "callSplashAdDismiss");

            MediationCustomInterstitialLoader interstitial = create("KsCustomInterstitialLoader", "interstitial");
            interstitial.load(activity, slot(), new MediationCustomServiceConfig("8000102"));
            show(interstitial, () -> interstitial.showAd(activity), "callInterstitialShow", "callInterstitialClosed");

            MediationCustomFullVideoLoader fullVideo = create("KsCustomFullVideoLoader", "full-screen video");
            fullVideo.load(activity, slot(), new MediationCustomServiceConfig("8000103"));
            show(fullVideo, () -> fullVideo.showAd(activity), "callFullVideoAdShow", "callFullVideoAdClosed");

            MediationCustomRewardVideoLoader reward = create("KsCustomRewardLoader", "reward video");
            reward.load(activity, slot(), new MediationCustomServiceConfig("8000104"));
            show(reward, () -> reward.showAd(activity), "callRewardVideoAdShow", "callRewardVideoAdClosed");

            // Runs native first and express second; each pass has its own loader, slot id and
            // console label.
            for (boolean express : new boolean[] {false, true}) {
                MediationCustomNativeLoader feed = create("KsCustomFeedLoader", express ? "feed, express" : "feed, native");
                feed.setExpressRender(express);
                feed.load(activity, slot(), new MediationCustomServiceConfig(express ? "8000106" : "8000105"));
                // `getAds` is read only after the load has ended; on `callLoadFail` the loop below
                // simply has no ads to show.
                awaitLoad(feed);
                for (MediationCustomNativeAd ad : feed.getAds()) {
                    System.out.println("  " + ad.getClass().getSimpleName() + " " + ad.fields);
                    // A native ad has no end event, so `end` is null and `show` returns once the
                    // ad reports its show. An express ad is waited on until it reports rendering.
                    show(ad, () -> place(ad), express ? "callRenderSuccess" : "callAdShow", null);
                }
            }

            // gromoreadn has no custom draw loader: the example loads the Kuaishou draw ad as one
            // would and hands it to KsDrawExpressAd, which the host then renders
            System.out.println("draw: KsLoadManager.loadDrawAd, then " + ADAPTERS + "KsDrawExpressAd");
            // The listener may be called off the polling thread, so a copy-on-write list lets the
            // `await` loop read it while it is being filled.
            List<KsDrawAd> drawAds = new CopyOnWriteArrayList<>();
            KsAdSDK.getLoadManager().loadDrawAd(new KsScene.Builder(8000107).build(), new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    System.out.println("  onError code=" + code + ", msg=" + msg);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> ads) {
                    drawAds.addAll(ads);
                }
            });
            // If only `onError` arrives, the list stays empty and `await` fails once its polling
            // limit runs out.
            await(() -> !drawAds.isEmpty());
            KsDrawExpressAd draw = new KsDrawExpressAd(activity, drawAds.get(0), 1080, 1920);
            System.out.println("  KsDrawExpressAd " + draw.fields);
            // `KsDrawExpressAd` is passed to `place` as a `MediationCustomNativeAd`, so `show`
            // attaches a listener instead of waiting for a load. It waits for `callAdShow` and
            // then `callVideoStart`.
            show(draw, () -> place(draw), "callAdShow", "callVideoStart");

            // Nothing is shown for this loader; the step only prints whether the load with slot id
            // "" succeeds or fails.
            MediationCustomSplashLoader noSlot = create("KsCustomSplashLoader", "splash, empty slot id");
            noSlot.load(activity, slot(), new MediationCustomServiceConfig(""));
            awaitLoad(noSlot);
        } finally {
            MediationCustomBridge.setBiddingType(0);
        }
    }

    /** Creates an adapter by its class name, as the console's setting names it, and prints what it sends. */
    @SuppressWarnings("unchecked")
    private static <T extends MediationCustomBridge> T create(String name, String format) throws Exception {
        System.out.println(format + ": " + ADAPTERS + name);
        // Needs an accessible no-arg constructor. A wrong name throws `ClassNotFoundException`
        // here. The unchecked cast is only tested where the result is assigned, so a class of the
        // wrong type fails with `ClassCastException` at the call site.
        T adapter = (T) Class.forName(ADAPTERS + name).getDeclaredConstructor().newInstance();
        listen(adapter);
        return adapter;
    }

    private static void listen(MediationCustomBridge adapter) {
        String name = adapter.getClass().getSimpleName();
        // Each event is printed with the adapter's simple class name, so the output shows which
        // object sent it.
        adapter.setHostListener(event -> System.out.println("  " + name + " " + event));
    }

    private static AdSlot slot() {
        // Every format uses the same `AdSlot` and asks for one ad; the per-format slot id is
        // passed separately in `MediationCustomServiceConfig`.
        return new AdSlot.Builder().setCodeId("gromore-ks").setUserID("u1").setAdCount(1).build();
    }

    private static void awaitLoad(MediationCustomBridge loader) {
        // A failed load also ends the wait. The caller then goes on anyway, so a failure shows up
        // in the printed events and in the next `await`.
        await(() -> loader.events.contains("callLoadSuccess") || loader.events.contains("callLoadFail"));
    }

    /** Waits for the load, shows the ad, prints what is on screen once it is shown, and waits for its end. */
    private void show(MediationCustomBridge adapter, Runnable show, String shown, String end) {
        // Loaders are waited on until their load ends. Native and draw ad objects come from a
        // loader or a constructor rather than `create`, so they have no listener yet and get one
        // here before they are shown.
        if (!(adapter instanceof MediationCustomNativeAd)) {
            awaitLoad(adapter);
        } else {
            listen(adapter);
        }
        // Clears the previous ad's views so the texts read below belong only to this ad.
        container.removeAllViews();
        show.run();
        await(() -> adapter.events.contains(shown));
        // Full-screen formats may show in a dialog; the latest dialog is read only while it is
        // still showing, otherwise the container holding feed and draw ads is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : container;
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        System.out.println("  on screen: " + texts);
        if (end != null) {
            // With a null `end` the method returns right after printing, leaving the ad on screen
            // until the next `show` clears the container.
            await(() -> adapter.events.contains(end));
        }
    }

    /** A feed or draw ad in the container: the rendered express view, or the host's layout bound to a native ad. */
    private void place(MediationCustomNativeAd ad) {
        // `Boolean.TRUE.equals` treats a missing or null "express" field as native rendering.
        if (Boolean.TRUE.equals(ad.fields.get("express"))) {
            ad.render();
            container.addView(ad.getExpressView());
            return;
        }
        FrameLayout card = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText((String) ad.fields.get("title"));
        TextView description = new TextView(activity);
        description.setText((String) ad.fields.get("description"));
        FrameLayout media = new FrameLayout(activity);
        // Generated ids let `MediationViewBinder` refer to the logo and media frames inside the
        // card.
        media.setId(View.generateViewId());
        FrameLayout logo = new FrameLayout(activity);
        logo.setId(View.generateViewId());
        Button action = new Button(activity);
        action.setText((String) ad.fields.get("actionText"));
        for (View view : new View[] {title, description, media, logo, action}) {
            column.addView(view);
        }
        card.addView(column);
        container.addView(card);
        // `List.of` is immutable, so it is wrapped in a mutable `ArrayList`. The action button
        // goes in the first view list, the media frame in the second, and the third list is empty.
        ad.registerView(activity, card, new ArrayList<>(List.of(action)), new ArrayList<>(List.of(media)),
                new ArrayList<>(), new MediationViewBinder(logo.getId(), media.getId()));
    }

    private static void texts(View view, List<String> out) {
        // Walks depth-first, parent before children, collecting only non-empty text. A `Button` is
        // a `TextView`, so the call-to-action text is included.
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
