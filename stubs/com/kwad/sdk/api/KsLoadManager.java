// Stand-in for Kuaishou's KsLoadManager: loads each ad type and the content page, answering on the main thread.
package com.kwad.sdk.api;

import com.bytedance.standin.AdStandIn;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    /** A scene without a real position id gets an error instead of ads. */
    private static boolean noSlot(KsScene scene) {
        return scene.posId <= 0;
    }

    private static int count(KsScene scene) {
        // Each load here returns exactly adNum ads (at least 1), while Kuaishou may return fewer
        // or none.
        return Math.max(1, scene.adNum);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        // Answers on a later main-thread turn without any network request, unlike Kuaishou, which
        // fetches ads from its servers.
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            listener.onRequestResult(1);
            // Each ad's eCPM comes from scene.price() rather than from a real bid.
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.price()));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsRewardVideoAd(scene.price()));
            }
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFullScreenVideoAd(scene.price()));
            }
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsInterstitialAd(scene.price()));
            }
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsDrawAd(scene.price()));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFeedAd(scene.price()));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        AdStandIn.post(() -> {
            if (noSlot(scene)) {
                listener.onError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsNativeAd(scene.price()));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    /** The content page (a video list) answers at once; it needs no ad position. */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene.posId);
    }
}
