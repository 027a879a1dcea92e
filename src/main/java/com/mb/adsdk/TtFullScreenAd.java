package com.mb.adsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

/**
 * 穿山甲全屏视频（插屏和全屏共用）
 */
public class TtFullScreenAd {

    public TTAdNative adNative;
    public TTFullScreenVideoAd videoAd;

    /**
     * Building the object starts the load. Callers show the ad later through videoAd, once
     * onAdCache has fired.
     */
    public TtFullScreenAd(final Activity activity, final String adsId, final AdModelResponse.AdvsBean bean,
                          final String userId, final MbInsertListener insertListener, final MbListener listener) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bean.getCodeNo())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                listener.fail(i, s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is kept so that onAdShow can read its mediation manager and callers can
                // show it.
                videoAd = ad;
                // Loading alone does not notify insertListener; readiness is signalled only by the
                // cache callback.
                videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MediationAdEcpmInfo showEcpm = videoAd.getMediationManager().getShowEcpm();
                        new ApiClient(activity, adsId, bean.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), String.valueOf(showEcpm.getReqBiddingType()), showEcpm.getEcpm(), showEcpm.getSlotId(), showEcpm.getRequestId(), showEcpm.getSdkName());
                        insertListener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // The click report sends the configured code number as the slot.
                        new ApiClient(activity, adsId, bean.getAdvId(), bean.getCodeNo(), userId, AdTypeEnum.Click.getCode());
                    }

                    @Override
                    public void onAdClose() {
                        insertListener.onAdDismiss();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            // Only the no-argument cache overload notifies the caller; the overload that takes the
            // ad does nothing.
            @Override
            public void onFullScreenVideoCached() {
                insertListener.onAdCache();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }
}
