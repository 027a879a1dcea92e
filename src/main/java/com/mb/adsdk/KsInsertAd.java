/*
 * Starts a single interstitial load for the placement whose codeNo comes from bean. It holds the
 * ad and play config that InterstitialLoadListener fills in when the load succeeds; both stay null
 * until then.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.response.AdModelResponse;

/**
 * 快手插屏
 */
public class KsInsertAd {
    public KsVideoPlayConfig playConfig;
    public KsInterstitialAd interstitialAd;

    public KsInsertAd(Activity activity, String adsId,
                      AdModelResponse.AdvsBean bean,
                      String userId, MbInsertListener insertListener,
                      MbListener listener) {
        // codeNo must be a decimal number; a non-numeric value throws NumberFormatException before
        // any load starts.
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getCodeNo()))
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(this, activity, adsId, bean, userId, listener, insertListener));
    }
}
