/*
 * Handles interaction events of an express banner ad. It sends click and show reports through
 * ApiClient, using the BannerConfig fields, and passes show events on to the MbBannerListener.
 * Render success and failure are left without handling.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.networks.ApiClient;

public class ExpressAdEventListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final Activity activity;
    public final BannerConfig adConfig;
    public final TTNativeExpressAd expressAd;
    public final MbBannerListener bannerListener;

    public ExpressAdEventListener(BannerConfig adConfig, Activity activity, TTNativeExpressAd expressAd, MbBannerListener listener) {
        this.adConfig = adConfig;
        this.activity = activity;
        this.expressAd = expressAd;
        this.bannerListener = listener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // Building the ApiClient with the click type code is the only action on a click; the
        // banner listener is not notified.
        new ApiClient(activity, adConfig.posId, adConfig.advId, adConfig.codeNo, adConfig.source, AdTypeEnum.Click.getCode());
    }

    @Override
    public void onAdShow(View view, int i) {
        // The mediation manager's ecpm data for the shown ad supplies the bidding type, ecpm, slot
        // id, request id and SDK name for the show report; codeNo is not passed here.
        MediationAdEcpmInfo showEcpm = expressAd.getMediationManager().getShowEcpm();
        new ApiClient(activity, adConfig.posId, adConfig.advId, adConfig.source, "", AdTypeEnum.Show.getCode(), String.valueOf(showEcpm.getReqBiddingType()), showEcpm.getEcpm(), showEcpm.getSlotId(), showEcpm.getRequestId(), showEcpm.getSdkName());
        // The listener hears about the show only after the report call returns.
        this.bannerListener.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

    }
}
