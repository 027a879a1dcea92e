/*
 * Forwards interaction events of a loaded interstitial ad, reading ids, activity and listeners
 * from the InterstitialLoadListener that attached it. Clicks and shows are each handed to a new
 * ApiClient with the matching AdTypeEnum code. Shows and closes are also passed to the
 * MbInsertListener. The page-dismiss, video and skip events are ignored.
 */
package com.mb.adsdk;

import com.kwad.sdk.api.KsInterstitialAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.networks.ApiClient;

public class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
    public final InterstitialLoadListener loadListener;

    public InterstitialInteractionListener(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        new ApiClient(loadListener.activity, loadListener.adsId, loadListener.bean.getAdvId(), loadListener.bean.getCodeNo(), loadListener.userId, AdTypeEnum.Click.getCode());
    }

    @Override
    public void onAdClosed() {
        loadListener.insertListener.onAdDismiss();
    }

    @Override
    public void onPageDismiss() {

    }

    @Override
    public void onVideoPlayError(int i, int i1) {

    }

    @Override
    public void onSkippedAd() {

    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayEnd() {

    }


    @Override
    public void onAdShow() {
        // insertAd.interstitialAd is already set here, because the load listener stores it before
        // attaching this listener.
        new ApiClient(loadListener.activity, loadListener.adsId, loadListener.bean.getAdvId(), loadListener.userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(loadListener.insertAd.interstitialAd.getECPM()), loadListener.bean.getCodeNo(),"","");
        loadListener.insertListener.onAdShow();
    }
}
