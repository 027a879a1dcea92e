/*
 * Receives the result of the interstitial load started by KsInsertAd and keeps that request's
 * context for InterstitialInteractionListener to read. A load error is handed to a new ApiClient
 * with the Error type code, then passed to the MbListener. A request result of 0 or an empty list
 * fails with code 0. On success the first ad and a default play config are stored on the
 * KsInsertAd, the interaction listener is attached, and MbInsertListener.onAdCache is called.
 */
package com.mb.adsdk;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final KsInsertAd insertAd;
    public final Activity activity;
    public final String adsId;
    public final AdModelResponse.AdvsBean bean;
    public final MbListener listener;
    public final MbInsertListener insertListener;
    public final String userId;

    public InterstitialLoadListener(
            KsInsertAd insertAd,
            Activity activity,
            String adsId,
            AdModelResponse.AdvsBean bean,
            String userId,
            MbListener listener,
            MbInsertListener insertListener) {
        this.insertAd = insertAd;
        this.activity = activity;
        this.adsId = adsId;
        this.bean = bean;
        this.listener = listener;
        this.insertListener = insertListener;
        this.userId = userId;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's int code is sent as text, so error 40003 goes out as "40003" alongside message
        // s.
        new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
        listener.fail(i, s);
    }

    @Override
    public void onRequestResult(int i) {
        if (i == 0) {
            listener.fail(0, "快手无插屏广告");
        }
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        // A null or empty list fails with code 0, and nothing is stored on insertAd.
        if (list == null || list.isEmpty()) {
            listener.fail(0, "快手无插屏广告");
            return;
        }
        // Only the first ad is used; KsInsertAd asks for one with adNum(1).
        insertAd.interstitialAd = list.get(0);
        insertAd.playConfig = new KsVideoPlayConfig.Builder().build();
        insertAd.interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
        insertListener.onAdCache();
    }
}
