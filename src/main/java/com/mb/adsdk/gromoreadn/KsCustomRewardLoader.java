/*
 * Adapts a Kuaishou rewarded video to the mediation loader so the mediation layer can load it,
 * poll readiness, show it and receive its events. load posts its work to the main thread, parses
 * the slot id and passes user id and media extra as reward callback data. It requests one ad,
 * keeps the first one returned and reports success, with its ECPM when client bidding. It then
 * wires the ad's playback, click and reward events to the matching call* methods. isReadyCondition
 * and showAd both read the ad that load stored, so they only act on an ad once a load has
 * delivered one.
 */
package com.mb.adsdk.gromoreadn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.ThreadUtils;
import com.mb.adsdk.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsCustomRewardLoader extends MediationCustomRewardVideoLoader {
    private final static String TAG = "KsCustomRewardLoader";

    /**
     * Set only in onRewardVideoAdLoad and stays null until a load returns at least one ad;
     * isReadyCondition and showAd read it.
     */
    private KsRewardVideoAd mKsRewardVideoAd;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Callable<MediationConstant.AdIsReadyStatus> callable = new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mKsRewardVideoAd != null && mKsRewardVideoAd.isAdEnable()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        };
        // The readiness check runs on the shared executor, not the caller's thread, and the caller
        // then blocks on the Future.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.executor.submit(callable);
        try {
            // Waits at most 500 ms; a timeout, an interruption or an exception thrown inside the
            // check all land in the catch below and end as AD_IS_NOT_READY.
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

    // bidding type 1 is client bidding
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }


    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // When the Kuaishou SDK class is absent the method returns without calling callLoadFail,
        // so no load result is reported at all.
        if (!CommonUtils.classExists(AdConfig.ksClassName)){
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null load manager also ends the load with no success or failure callback.
                if (KsAdSDK.getLoadManager() != null) {
                    long id;
                    try {
                        // The slot id must be a decimal long: "12345" parses to 12345, while a
                        // non-numeric or null id throws and is reported as failure code -1.
                        id = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                    } catch (Exception e) {
                        callLoadFail(-1, "msg");
                        return;
                    }
                    KsScene.Builder builder = new KsScene.Builder(id);
                    // Each key is added only for a non-empty value, so with neither a user id nor
                    // a media extra an empty map is passed as reward callback data.
                    HashMap<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(adSlot.getUserID())){
                        map.put("thirdUserId",adSlot.getUserID());
                    }
                    if (!TextUtils.isEmpty(adSlot.getMediaExtra())){
                        map.put("extraData",adSlot.getMediaExtra());
                    }
                    builder.rewardCallbackExtraData(map);
                    KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            callLoadFail(i, s);
                        }

                        // Left empty; only onRewardVideoAdLoad reports a result.
                        @Override
                        public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        }

                        @Override
                        public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                            // Only the first ad is kept; any further ads in the list are ignored.
                            if (list != null && list.size() > 0) {
                                mKsRewardVideoAd = list.get(0);
                                if (isClientBidding()){
                                    double ecpm = mKsRewardVideoAd.getECPM();
                                    // A negative ECPM is clamped before it is reported, so -1
                                    // becomes 0 while 150.5 passes through unchanged.
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }
                                    callLoadSuccess(ecpm);
                                }else {
                                    callLoadSuccess();
                                }
                                // The listener is attached after the success report, and each
                                // Kuaishou playback, dismiss or click event is forwarded to its
                                // mediation counterpart.
                                mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onPageDismiss() {
                                        callRewardVideoAdClosed();
                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {
                                        callRewardVideoError();
                                    }

                                    @Override
                                    public void onVideoPlayEnd() {
                                        callRewardVideoComplete();
                                    }

                                    @Override
                                    public void onVideoSkipToEnd(long l) {
                                        callRewardVideoSkippedVideo();
                                    }

                                    @Override
                                    public void onVideoPlayStart() {
                                        callRewardVideoAdShow();
                                    }

                                    @Override
                                    public void onRewardVerify() {
                                        // The reward item is fixed: an empty name, an amount of 0,
                                        // verification always true and null custom data, whatever
                                        // reward the Kuaishou ad granted.
                                        callRewardVideoRewardVerify(new MediationRewardItem() {
                                            @Override
                                            public String getRewardName() {
                                                return "";
                                            }

                                            @Override
                                            public float getAmount() {
                                                return 0;
                                            }

                                            @Override
                                            public boolean rewardVerify() {
                                                return true;
                                            }

                                            @Override
                                            public Map<String, Object> getCustomData() {
                                                return null;
                                            }
                                        });
                                    }

                                    // Extra and step rewards are not forwarded to the mediation
                                    // layer.
                                    @Override
                                    public void onExtraRewardVerify(int i) {

                                    }

                                    @Override
                                    public void onRewardStepVerify(int i, int i1) {

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        callRewardVideoAdClick();
                                    }
                                });
                            } else {
                                // A null or empty list reports failure code -2.
                                callLoadFail(-2, "no data");
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public void showAd(Activity activity) {
        // Calls the stored ad directly, so this must follow a load that delivered an ad; it passes
        // null as the video play config.
        mKsRewardVideoAd.showRewardVideoAd(activity,null);
    }

    @Override
    public void receiveBidResult(boolean winning, double secondPrice, int lossReason, Map<String, Object> adm) {
        // Passes the bid result straight to the base class; the Kuaishou ad is not told the
        // outcome.
        super.receiveBidResult(winning, secondPrice, lossReason, adm);
    }

    /**
     * The lifecycle hooks do nothing, and the stored ad is kept after destroy.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
