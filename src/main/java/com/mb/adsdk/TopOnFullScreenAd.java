/*
 * Loads one AnyThink interstitial for the bean's code number and maps its callbacks onto
 * MbInsertListener. Load failures and video errors both build an ApiClient with the Error type and
 * call MbListener.fail with the fixed code 101. Shows and clicks build an ApiClient with ad info
 * from the SDK.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TopOnFullScreenAd {

    public ATInterstitial interstitialAd;

    public TopOnFullScreenAd(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                             String userId, MbInsertListener insertListener, MbListener listener) {
        interstitialAd = new ATInterstitial(activity, bean.getCodeNo());
        // The listener is set before load() at the end of the constructor, so the loaded, failed
        // and show events of this request come here.
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                insertListener.onAdCache();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                new ApiClient(activity, adsId, bean.getAdvId(), userId,
                        AdTypeEnum.Error.getCode(), String.valueOf(adError.getCode()), adError.getDesc());
                listener.fail(101, adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                new ApiClient(activity, adsId, bean.getAdvId(), atAdInfo.getNetworkPlacementId(),
                        userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // The ECPM is multiplied by 100 before it becomes a string, and the show id comes
                // from the SDK's ad info. The fifth argument is left empty.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, "",
                        AdTypeEnum.Show.getCode(), "", String.valueOf(atAdInfo.getEcpm() * 100),
                        atAdInfo.getNetworkPlacementId(), atAdInfo.getShowId(), "");
                insertListener.onAdShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                insertListener.onAdDismiss();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            // A video error after loading goes through the same ApiClient and fail path as a load
            // failure, again with code 101.
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                new ApiClient(activity, adsId, bean.getAdvId(), userId,
                        AdTypeEnum.Error.getCode(), String.valueOf(adError.getCode()), adError.getDesc());
                listener.fail(101, adError.getDesc());
            }
        });

        interstitialAd.load();
    }
}
