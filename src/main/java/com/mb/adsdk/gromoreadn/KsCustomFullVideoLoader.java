/*
 * Adapts KsAdSDK full-screen video ads to the mediation full-video contract. load requests an ad
 * on the main thread and stores the first result in mKsFullScreenVideoAd, reporting success with a
 * price when client bidding is on. isReadyCondition and showAd then read that same field, and
 * onDestroy clears it. After a successful load an interaction listener is attached, turning SDK
 * click, dismissal, error, completion, start and skip events into the matching mediation
 * callbacks.
 */
package com.mb.adsdk.gromoreadn;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.ThreadUtils;
import com.mb.adsdk.CommonUtils;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsCustomFullVideoLoader extends MediationCustomFullVideoLoader {
    
    private static final String TAG = "TTMediationSDK";

    /**
     * Holds the single ad from the latest successful load; it is written on the main thread, read
     * on the executor and main thread, and set to null on destroy.
     */
    private KsFullScreenVideoAd mKsFullScreenVideoAd;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Callable<MediationConstant.AdIsReadyStatus> call = new Callable<MediationConstant.AdIsReadyStatus>() {

            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mKsFullScreenVideoAd != null && mKsFullScreenVideoAd.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        };
        // The readiness check runs on the shared executor while this thread blocks for at most 500
        // ms; a timeout, an interruption or an exception in the task all fall through to
        // AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.executor.submit(call);

        try {
            MediationConstant.AdIsReadyStatus isReady = future.get(500L, TimeUnit.MILLISECONDS);
            if (isReady != null) {
                return isReady;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The reference is dropped on the executor after the base class has handled the destroy;
        // once that has run, isReadyCondition returns AD_IS_NOT_READY and showAd does nothing.
        Runnable onDestroyRunnable = new Runnable() {
            @Override
            public void run() {
                if (mKsFullScreenVideoAd != null) {
                    mKsFullScreenVideoAd = null;
                }
            }
        };

        ThreadUtils.executor.execute(onDestroyRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bidding type 1 is taken to mean client bidding, which decides whether the load reports an
     * eCPM with its success.
     */
    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {

        // Without the class named by AdConfig.ksClassName on the classpath, load returns without
        // reporting success or failure.
        if (!CommonUtils.classExists(AdConfig.ksClassName)) return;

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KsLoadManager mAdLoadManager = KsAdSDK.getLoadManager();
                if (null != mAdLoadManager) {
                    long mPosId;
                    // A null or non-numeric slot id fails the load with code -1, and no request is
                    // sent.
                    try {
                        mPosId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }
                    // Unlike the feed loader, no ad count is set here, and only the first ad in
                    // the result is used.
                    KsScene scene = new KsScene.Builder(mPosId)
                            .build();
                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            callLoadFail(i, s);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                            if (list != null && list.size() > 0) {
                                mKsFullScreenVideoAd = list.get(0);

                                // A negative eCPM is clamped to zero before being reported, so -5
                                // is sent as 0 while 12.5 passes through unchanged.
                                if (isClientBidding()) {
                                    double price = mKsFullScreenVideoAd.getECPM();
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    callLoadSuccess(price);
                                } else {
                                    callLoadSuccess();
                                }
                                // The listener is attached after success is reported; it maps play
                                // start to the show callback and page dismissal to the close
                                // callback.
                                mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        callFullVideoAdClick();
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        callFullVideoAdClosed();
                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        callFullVideoError();
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        callFullVideoComplete();
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        callFullVideoAdShow();
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        callFullVideoSkippedVideo();
                                    }
                                });
                            } else {
                                // A null or empty list fails with code -2.
                                callLoadFail(-2, "no data");
                            }
                        }

                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

                        }
                    });
                }
            }
        });

    }

    @Override
    public void showAd(Activity activity) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null activity or no loaded ad makes the call a no-op; otherwise the ad plays
                // with a default KsVideoPlayConfig.
                if (activity != null && mKsFullScreenVideoAd != null) {
                    mKsFullScreenVideoAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
                }
            }
        });
    }

}
