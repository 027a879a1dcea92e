/*
 * Creates an ATSplashAd for bean's codeNo, gives it size and click-confirm local extras, and
 * starts loading; the listener then drives the rest. A load that finishes in time is shown at once
 * in the given layout, and a timeout is reported as a dismissal. A no-fill error is handed to a
 * new ApiClient and passed to the MbListener as code 101. Shows and clicks are handed to new
 * ApiClients using the ad info's placement id, and shows also reach MbSplashListener.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.HashMap;

/**
 * TOPON 开屏
 */
public class TopOnSplashAd {

    public TopOnSplashAd(Activity activity, String adsId,
                         AdModelResponse.AdvsBean bean,
                         String userId,
                         int width, int height,
                         FrameLayout layout, MbSplashListener splashListener,
                         MbListener listener) {
        // The listener reads splashAd from this object, so the field is assigned here, before
        // loadAd can trigger any callback; 4000 is passed as the fetch timeout.
        splashAd = new ATSplashAd(activity, bean.getCodeNo(), new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The ad is shown at once on load, unless the load came after the timeout, which
                // the caller already heard of as a dismissal.
                if (isTimeout) {
                    return;
                }
                splashAd.show(activity, layout);
                splashListener.onAdLoad();
            }

            @Override
            public void onNoAdError(AdError adError) {
                new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), adError.getCode(), adError.getDesc());
                listener.fail(101, adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // The ECPM is sent scaled by 100, so 1.5 goes out as 150. The network placement id
                // and the show id fill the codeNo slot and the next-to-last slot.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(atAdInfo.getEcpm() * 100),atAdInfo.getNetworkPlacementId(),atAdInfo.getShowId(),"");
                splashListener.onAdShow();
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                new ApiClient(activity, adsId, bean.getAdvId(), atAdInfo.getNetworkPlacementId(), userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                splashListener.onAdDismiss();
            }

            @Override
            public void onAdLoadTimeout() {
                splashListener.onAdDismiss();
            }
        }, 4000, "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("key_width", width);
        map.put("key_height", height);
        map.put("ad_click_confirm_status", true);
        splashAd.setLocalExtra(map);
        splashAd.loadAd();
    }

    public ATSplashAd splashAd;
}
