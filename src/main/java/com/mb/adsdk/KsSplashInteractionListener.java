/*
 * Relays a shown splash ad's events, reading adsId, advId, userId and codeNo from the KsSplashAd
 * that created it. A click is handed to a new ApiClient with the Click code. A show start goes to
 * a new ApiClient with the Show code and the ad's ECPM, then to MbSplashListener.onAdShow. Both
 * show end and skip call onAdDismiss; the download-tip and show-error events are ignored.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAd splashAd;
    public final Activity activity;
    public final MbSplashListener listener;
    public final KsSplashScreenAd ad;

    public KsSplashInteractionListener(
            KsSplashAd splashAd,
            Activity activity,
            MbSplashListener listener,
            KsSplashScreenAd ad) {
        this.splashAd = splashAd;
        this.activity = activity;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onAdShowError(int i, String s) {

    }

    @Override
    public void onAdClicked() {
        // Clicks pass codeNo before userId, unlike the show report below.
        new ApiClient(activity, splashAd.adsId, splashAd.advId, splashAd.codeNo, splashAd.userId, AdTypeEnum.Click.getCode());
    }

    @Override
    public void onAdShowStart() {
        // The show report leaves the showId slot empty and puts codeNo after the ECPM text.
        new ApiClient(activity, splashAd.adsId, splashAd.advId, splashAd.userId, "", AdTypeEnum.Show.getCode(),"",String.valueOf(ad.getECPM()),splashAd.codeNo,"","");
        listener.onAdShow();
    }

    @Override
    public void onAdShowEnd() {
        listener.onAdDismiss();
    }

    @Override
    public void onSkippedAd() {
        listener.onAdDismiss();
    }
}
