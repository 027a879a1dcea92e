/*
 * Loads an interstitial through UnifiedInterstitialAD.loadAD and passes its lifecycle on to the
 * caller while reporting show, click and error events through ApiClient. Unlike the full-screen
 * variant, readiness is signalled on render success, and the caller's show callback fires on
 * exposure together with the show report. Exposure refines placementId, platform and requestId,
 * which later click reports reuse.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInsertAd {

    /**
     * Starts as the slot's code number; exposure may replace it with the ad's network name split
     * on "_".
     */
    public String placementId;
    public String requestId = "";
    public String platform = "";
    /**
     * Public so the caller can reach the loaded ad; this class never shows it itself.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtInsertAd(final Activity activity, final String adsId, final AdModelResponse.AdvsBean adv, final String userId, final MbInsertListener insertListener, final MbListener listener) {
        placementId = adv.getCodeNo();
        interstitialAd = new UnifiedInterstitialAD(activity, adv.getCodeNo(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onRenderSuccess() {
                // Rendering, not receipt of the ad, is what tells the caller the ad is ready.
                insertListener.onAdCache();
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADExposure() {
                // Same refinement as in GdtFullScreenAd: "net_123" gives platform "net" and
                // placementId "123".
                if (!TextUtils.isEmpty( interstitialAd.getAdNetWorkName())) {
                    placementId = interstitialAd.getAdNetWorkName();
                }
                if (placementId.contains("_")) {
                    platform = placementId.split("_")[0];
                    placementId = placementId.split("_")[1];
                }
                // Kept only when the extra info holds a non-empty "request_id".
                if (interstitialAd.getExtraInfo().get("request_id") != null && !TextUtils.isEmpty(interstitialAd.getExtraInfo().get("request_id").toString())) {
                    requestId = interstitialAd.getExtraInfo().get("request_id").toString();
                }
                // The show is reported before the caller is told, so the caller's onAdShow never
                // runs ahead of the report call.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(interstitialAd.getECPM()), placementId, requestId, platform);
                insertListener.onAdShow();
            }

            @Override
            public void onADClicked() {
                // Uses placementId as it stands, so it holds the refined value only if exposure
                // came first.
                new ApiClient(activity, adsId, adv.getAdvId(), placementId, userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                insertListener.onAdDismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                // The failure is reported and then passed to the general listener; insertListener
                // gets nothing on failure.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                listener.fail(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        interstitialAd.loadAD();
    }

}
