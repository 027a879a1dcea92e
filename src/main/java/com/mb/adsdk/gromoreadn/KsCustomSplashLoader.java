/*
 * Adapts a Kuaishou splash ad to the mediation splash loader. load runs its work on the shared
 * executor: it records the context, parses the slot id and requests a splash ad. It keeps the
 * returned ad and reports success, with its ECPM when client bidding. showAd later runs on the
 * main thread, asks that ad for a view and forwards the view's click, show, end and skip events.
 * The view then replaces whatever the container held. mSplashAd and mContext are written by load
 * and read by showAd, so a showAd before a successful load leaves the container untouched.
 */
package com.mb.adsdk.gromoreadn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.ThreadUtils;
import com.mb.adsdk.CommonUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsCustomSplashLoader extends MediationCustomSplashLoader {
    private static final String TAG = "TTMediationSDK";
    /**
     * Set only when onSplashScreenAdLoad receives a non-null ad; stays null otherwise.
     */
    private KsSplashScreenAd mSplashAd;
    /**
     * Recorded by load; showAd prefers its application context and falls back to the container's
     * context while this is null.
     */
    private Context mContext;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Callable<MediationConstant.AdIsReadyStatus> callable = new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mSplashAd != null && mSplashAd.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        };
        // Same bounded check as elsewhere: the caller waits up to 500 ms, and a timeout or any
        // exception gives AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.executor.submit(callable);
        try {
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Returns silently when the Kuaishou SDK class is absent, so neither success nor failure
        // is reported.
        if (!CommonUtils.classExists(AdConfig.ksClassName)){
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Recorded before the load manager check, so the context is kept even when no
                // request is made.
                mContext = context;
                if (KsAdSDK.getLoadManager() != null) {
                    long id;
                    try {
                        // A slot id that is not a decimal long, or is null, fails the load with
                        // code -1.
                        id = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "代码位ID不合法");
                        return;
                    }
                    KsScene scene = new KsScene.Builder(id).build();
                    KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            callLoadFail(i, s);
                        }

                        @Override
                        public void onRequestResult(int i) {

                        }

                        @Override
                        public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                            if (ad != null) {
                                mSplashAd = ad;
                                if (isClientBidding()){
                                    double ecpm = mSplashAd.getECPM();
                                    // Negative ECPM values are clamped, so -3 is reported as 0.
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }
                                    callLoadSuccess(ecpm);
                                }else {
                                    callLoadSuccess();
                                }

                            } else {
                                // A null ad reports failure code -2.
                                callLoadFail(-2, "no data");
                            }
                        }
                    });
                }
            }
        };
        // The load runs on the shared executor instead of being posted to the main thread.
        ThreadUtils.executor.execute(runnable);

    }

    // bidding type 1 is client bidding
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    // bidding type 2 is server bidding
    public boolean isServerBidding(){
        return getBiddingType() == 2;
    }


    @Override
    public void showAd(ViewGroup container) {
        // The view is built and attached inside a runnable run on the main thread. It does
        // nothing if no ad is loaded or the container is null.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mSplashAd != null && container != null) {
                    Context context;
                    // With no context from load, the container's own context builds the view.
                    if (mContext == null) {
                        context = container.getContext();
                    } else {
                        context = mContext.getApplicationContext();
                    }

                    View view = mSplashAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callSplashAdClicked();
                        }

                        // Show errors, download dialogs and their cancellation are not forwarded
                        // to the mediation layer.
                        @Override
                        public void onAdShowError(int i, String s) {

                        }

                        @Override
                        public void onAdShowStart() {
                            callSplashAdShow();
                        }

                        @Override
                        public void onAdShowEnd() {
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onSkippedAd() {
                            callSplashAdSkip();
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                    // When the ad returns no view, the container keeps its current content.
                    if (view != null) {
                        // A view can have only one parent, so it is detached from any previous one
                        // first; otherwise addView would throw IllegalStateException.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        // After removeAllViews
                        // clears the old content, the splash view fills the whole container.
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        container.removeAllViews();
                        container.addView(view);
                    }
                }
            }
        };
        ThreadUtils.runOnMainThread(runnable);
    }
}
