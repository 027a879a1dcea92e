/*
 * Fetches a splash ad into a caller-supplied FrameLayout, shows it as soon as it loads, and passes
 * its lifecycle on to the caller. Show, click and error events are reported through ApiClient.
 * Loading starts only when container is not null; otherwise nothing is fetched and no callbacks
 * follow. Exposure refines placementId, platform and requestId before the show is reported, and
 * later clicks reuse the refined placementId.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd {

    public SplashAD splashAd;
    public String requestId = "";
    public String placementId;
    public String platform = "";

    public GdtSplashAd(final Activity activity, final String adsId, final AdModelResponse.AdvsBean adv, final String userId, final FrameLayout container, final MbSplashListener splashListener, final MbListener listener) {
        // Starts as the slot's code number and may be replaced on exposure.
        placementId = adv.getCodeNo();
        splashAd = new SplashAD(activity, adv.getCodeNo(), new SplashADListener() {
            /**
             * 开屏广告加载成功回调，加载后在容器中展示
             *
             * @param expireTimestamp 广告的过期时间戳
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                // The ad is shown in the container as soon as it loads, so the caller's onAdLoad
                // comes after showAd.
                splashAd.showAd(container);
                splashListener.onAdLoad();

            }
            /**
             * 开屏广告成功展示时调用
             */
            @Override
            public void onADPresent() {

            }
            /**
             * 广告被点击时调用
             */
            @Override
            public void onADClicked() {
                new ApiClient(activity, adsId, adv.getAdvId(), placementId, userId, AdTypeEnum.Click.getCode());
            }
            /**
             * 广告曝光时调用，上报展示
             */
            @Override
            public void onADExposure() {
                // "net_123" gives platform "net" and placementId "123"; without an underscore,
                // platform stays "".
                if (!TextUtils.isEmpty( splashAd.getAdNetWorkName())) {
                    placementId = splashAd.getAdNetWorkName();
                }
                if (placementId.contains("_")){
                    platform = placementId.split("_")[0];
                    placementId = placementId.split("_")[1];
                }
                // Kept only when the extra info holds a non-empty "request_id".
                if (splashAd.getExtraInfo().get("request_id") != null && !TextUtils.isEmpty(splashAd.getExtraInfo().get("request_id").toString())) {
                    requestId = splashAd.getExtraInfo().get("request_id").toString();
                }
                // The show is reported before the caller's onAdShow runs.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(splashAd.getECPM()), placementId, requestId, platform);
                splashListener.onAdShow();
            }
            /**
             * 广告倒计时回调
             *
             * @param millisUntilFinished 距离广告展示结束的时间（毫秒）
             */
            @Override
            public void onADTick(long millisUntilFinished) {

            }

            /**
             * 广告展示结束时调用
             */
            @Override
            public void onADDismissed() {
                splashListener.onAdDismiss();
            }

            /**
             * 广告加载失败的回调
             *
             * @param adError 封装了具体的错误码和错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // The failure goes to the general listener, not to splashListener.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                listener.fail(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // Clears the container first so only the ad will occupy it. fetchAdOnly loads without
        // showing, and the show happens in onADLoaded.
        if (container != null) {
            container.removeAllViews();
            splashAd.fetchAdOnly();
        }
    }

}
