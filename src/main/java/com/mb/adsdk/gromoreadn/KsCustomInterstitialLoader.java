/*
 * Adapts KsAdSDK interstitial ads to the mediation interstitial contract. load hands the request
 * to ThreadUtils.executor, keeps the first ad returned in mKsInterstitialAd and reports success,
 * with an eCPM when client bidding is on. showAd later plays that stored ad on the main thread. An
 * interaction listener set after the load turns SDK click, show and close-type events into
 * mediation callbacks.
 */
package com.mb.adsdk.gromoreadn;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.ThreadUtils;
import com.mb.adsdk.CommonUtils;

import java.util.List;

public class KsCustomInterstitialLoader extends MediationCustomInterstitialLoader {

    private static final String TAG = "TTMediationSDK";
    /**
     * Only the first ad of the latest successful load is kept; showAd does nothing while this is
     * null.
     */
    private KsInterstitialAd mKsInterstitialAd;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        // Returns with no callback when the class named by AdConfig.ksClassName is missing.
        if (!CommonUtils.classExists(AdConfig.ksClassName)) return;

        // This runnable performs the load and runs on the shared executor.
        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {

                KsLoadManager mAdLoadManager = KsAdSDK.getLoadManager();
                if (null != mAdLoadManager) {
                    long mPosId = 0;
                    // Parsing happens inside the runnable, so a null or non-numeric slot id is
                    // reported as code -1 from the executor thread rather than thrown to the
                    // caller.
                    try {
                        mPosId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }
                    KsScene scene = new KsScene.Builder(mPosId)
                            .build();

                    KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            callLoadFail(i, s);

                        }

                        @Override
                        public void onRequestResult(int i) {
                        }

                        @Override
                        public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                            // A null or empty result list fails with code -2; on success, any
                            // later ads in the list are ignored.
                            if (list != null && list.size() > 0) {
                                mKsInterstitialAd = list.get(0);

                                // A negative eCPM is clamped to 0, so -3 reports 0 while 8.0
                                // reports 8.0.
                                if (isClientBidding()) {
                                    double price = mKsInterstitialAd.getECPM();
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    callLoadSuccess(price);
                                } else {
                                    callLoadSuccess();
                                }

                                mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        callInterstitialAdClick();
                                    }

                                    @Override
                                    public void onAdShow() {
                                        callInterstitialShow();
                                    }

                                    // onAdClosed, onPageDismiss and onSkippedAd all report through
                                    // callInterstitialClosed.
                                    @Override
                                    public void onAdClosed() {
                                        callInterstitialClosed();
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        callInterstitialClosed();
                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {

                                    }

                                    @Override
                                    public void onVideoPlayEnd() {

                                    }

                                    @Override
                                    public void onVideoPlayStart() {

                                    }

                                    @Override
                                    public void onSkippedAd() {
                                        callInterstitialClosed();
                                    }
                                });

                            } else {
                                callLoadFail(-2, "no data");
                            }
                        }
                    });
                }
            }

        };

        // load returns as soon as the runnable is queued; results arrive later through the
        // listener callbacks.
        ThreadUtils.executor.execute(loadRunnable);
    }

    /**
     * Bidding type 1 is taken as client bidding, which makes the load report a price with its
     * success.
     */
    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is posted to the main thread with sound enabled, and the activity is passed
        // through as given.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mKsInterstitialAd != null) {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .build();
                    mKsInterstitialAd.showInterstitialAd(activity,
                            config);
                }
            }
        });
    }

}
