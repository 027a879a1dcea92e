/*
 * Loads a full-screen interstitial through UnifiedInterstitialAD, passes its lifecycle on to the
 * caller's listeners and reports show, click and error events through ApiClient. The constructor
 * creates the ad with the slot's code number, registers the callback object and starts loading at
 * once, so callbacks can arrive any time after construction. On exposure, placementId, platform
 * and requestId are refined from the loaded ad before the show is reported. The click report reads
 * the same placementId field, so a click after exposure carries the refined value.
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

public class GdtFullScreenAd {

    /**
     * Public so the caller can reach the loaded ad; this class never shows it itself.
     */
    public UnifiedInterstitialAD interstitialAd;
    public String requestId = "";
    public String placementId;
    public String platform = "";

    public GdtFullScreenAd(final Activity activity, final String adsId, final AdModelResponse.AdvsBean adv, final String userId, final MbInsertListener insertListener, final MbListener listener) {
        // Starts as the slot's code number and may be replaced on exposure.
        placementId = adv.getCodeNo();
        interstitialAd = new UnifiedInterstitialAD(activity, adv.getCodeNo(), new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onADReceive() {

            }
            //插屏广告渲染成功
            @Override
            public void onRenderSuccess() {
            }
            //插屏广告渲染失败
            @Override
            public void onRenderFail() {

            }

            /**
             * 广告曝光时调用，上报展示
             */
            @Override
            public void onADExposure() {
                // Prefers the network name reported by the ad over the configured code number. A
                // name like "net_123" is split so that platform becomes "net" and placementId
                // becomes "123"; with more underscores, only the first two pieces are used.
                if (!TextUtils.isEmpty( interstitialAd.getAdNetWorkName())) {
                    placementId = interstitialAd.getAdNetWorkName();
                }
                if (placementId.contains("_")){
                    platform = placementId.split("_")[0];
                    placementId = placementId.split("_")[1];
                }
                // The request id is kept only when the extra info holds a non-empty "request_id".
                if (interstitialAd.getExtraInfo().get("request_id") != null && !TextUtils.isEmpty(interstitialAd.getExtraInfo().get("request_id").toString())) {
                    requestId = interstitialAd.getExtraInfo().get("request_id").toString();
                }
                // The show report carries the ad's eCPM as text, with empty strings in the slots
                // this call doesn't use.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(interstitialAd.getECPM()), placementId, requestId, platform);
            }
            /**
             * 广告被点击时调用
             */
            @Override
            public void onADClicked() {
                new ApiClient(activity, adsId, adv.getAdvId(), placementId, userId, AdTypeEnum.Click.getCode());
            }
            /**
             * 视频素材加载完成
             */
            @Override
            public void onVideoCached() {
                // The caller learns the ad is ready only here; onADReceive and onRenderSuccess do
                // nothing.
                insertListener.onAdCache();
            }
            /**
             * 广告离开应用时调用
             */
            @Override
            public void onADLeftApplication() {

            }
            /**
             * 全屏广告页面展示时调用
             */
            @Override
            public void onADOpened() {
                // The caller's show callback fires when the page opens, separately from the show
                // report sent on exposure.
                insertListener.onAdShow();
            }
            /**
             * 全屏广告页面被关闭时调用
             */
            @Override
            public void onADClosed() {
                insertListener.onAdDismiss();
            }
            /**
             * 广告加载失败时调用
             * @param adError 错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // The failure is reported first and then passed to the general listener rather
                // than to insertListener.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                listener.fail(adError.getErrorCode(), adError.getErrorMsg());
            }
        });

        // Uses the full-screen load call; GdtInsertAd calls loadAD on the same SDK class instead.
        interstitialAd.loadFullScreenAD();
    }
}
