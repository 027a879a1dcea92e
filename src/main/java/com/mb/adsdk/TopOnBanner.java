/*
 * Loads a banner through ATBannerView for the slot's code number and the given width, passing its
 * lifecycle on to the caller. Show, click and error events are reported through ApiClient. Unlike
 * the other ad classes, the ids in the reports come from the ATAdInfo given to each callback, not
 * from stored fields.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.HashMap;
import java.util.Map;

public class TopOnBanner {

    public ATBannerView bannerView;

    public TopOnBanner(final Activity activity, final String adsId, final AdModelResponse.AdvsBean adv, final String userId, int w, final MbBannerListener bannerListener, final MbListener listener) {
        bannerView = new ATBannerView(activity);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // The caller receives the view itself on load and again on close.
                bannerListener.onAdLoad(bannerView);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // The report keeps the SDK's own error code and text, but the caller always
                // receives 101.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), adError.getCode(), adError.getDesc());
                listener.fail(101, adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                new ApiClient(activity, adsId, adv.getAdvId(), entity.getNetworkPlacementId(), userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // The eCPM is multiplied by 100 before conversion to text, so 1.5 becomes "150.0".
                // The show id goes in the request id position, and platform is "".
                new ApiClient(activity, adsId, adv.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(entity.getEcpm() * 100), entity.getNetworkPlacementId(), entity.getShowId(), "");
                bannerListener.onAdShow();
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                bannerListener.onAdDismiss(bannerView);
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), adError.getCode(), adError.getDesc());
                // An auto-refresh failure is reported and passed to the caller exactly like a
                // first-load failure.
                listener.fail(101, adError.getDesc());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }
        });
        // The placement id and local extras are set before loadAd so the request uses them.
        bannerView.setPlacementId(adv.getCodeNo());
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width",w);
        // The extras carry the requested width w and a height of 0.
        localExtras.put("key_height",0);
        bannerView.setLocalExtra(localExtras);
        bannerView.loadAd();
    }

}
