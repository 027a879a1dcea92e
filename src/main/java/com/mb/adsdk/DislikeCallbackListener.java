/*
 * Bridges the ad SDK's dislike dialog to an MbBannerListener, so that picking a dislike option
 * reports the express ad's view as dismissed.
 */
package com.mb.adsdk;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mb.adsdk.interfaces.MbBannerListener;

public class DislikeCallbackListener implements TTAdDislike.DislikeInteractionCallback{
    public final MbBannerListener listener;
    public final TTNativeExpressAd expressAd;

    public DislikeCallbackListener(BannerConfig adConfig, MbBannerListener listener, TTNativeExpressAd expressAd) {
        this.listener = listener;
        this.expressAd = expressAd;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Every choice counts as a dismissal, whatever the position, value or enforce flag;
        // showing or cancelling the dialog reports nothing.
        this.listener.onAdDismiss(this.expressAd.getExpressAdView());
    }
}
