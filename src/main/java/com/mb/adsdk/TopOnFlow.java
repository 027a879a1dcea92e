/*
 * Requests one AnyThink native ad and returns a rendered ATNativeAdView through MbFlowListener.
 * The constructor creates ATNative with NativeLoadCallback, sets the size extras and starts the
 * request. On load, the callback builds a new view, attaches event and dislike callbacks, renders
 * and prepares the ad into that view, then passes it on. Impressions and clicks build an ApiClient
 * with the ads id, the bean's ad id, the user id and data from the SDK's ad info. Load failures go
 * to MbListener.fail.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.HashMap;
import java.util.Map;

public class TopOnFlow {

    /**
     * Created in the constructor and kept so that onNativeAdLoaded can fetch the loaded NativeAd
     * from it.
     */
    public ATNative ad;

    /**
     * Null before the first load, and replaced with a fresh view each time onNativeAdLoaded runs.
     */
    public ATNativeAdView adView;

    public TopOnFlow(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                          String userId, int width, MbFlowListener flowListener,
                          MbListener listener) {

        // The load callback is given at construction, so it is in place before makeAdRequest
        // below.
        ad = new ATNative(activity, bean.getCodeNo(),
                new NativeLoadCallback(this, activity, adsId, bean, userId, flowListener, listener));

        // Local extras carry the requested width plus fixed height values and are set before
        // makeAdRequest. Unlike the Kuaishou feed, the width is passed as given, with no dp
        // conversion.
        Map<String, Object> map = new HashMap<>();
        map.put("key_width", width);
        map.put("key_height", 0);
        map.put("tt_image_height", 0);
        map.put("gdtad_height", -2);
        ad.setLocalExtra(map);
        ad.makeAdRequest();
    }

    /**
     * Holds the request context so the load, event and dislike callbacks report with the same ads
     * id, ad id and user id.
     */
    private class NativeLoadCallback implements ATNativeNetworkListener {
        private final TopOnFlow loader;
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean bean;
        private final String userId;
        private final MbFlowListener flowListener;
        private final MbListener listener;

        public NativeLoadCallback(TopOnFlow loader, Activity activity, String adsId,
                                  AdModelResponse.AdvsBean bean, String userId,
                                  MbFlowListener flowListener, MbListener listener) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.bean = bean;
            this.userId = userId;
            this.flowListener = flowListener;
            this.listener = listener;
        }

        @Override
        public void onNativeAdLoaded() {
            // Listeners are attached before renderAdContainer and prepare. The view reaches
            // onAdLoad only after it is filled and prepared.
            loader.adView = new ATNativeAdView(activity);
            NativeAd nativeAd = loader.ad.getNativeAd();
            nativeAd.setNativeEventListener(new NativeEventCallback(this));
            nativeAd.setDislikeCallbackListener(new NativeDislikeCallback(this));
            nativeAd.renderAdContainer(loader.adView, null);
            nativeAd.prepare(loader.adView, null);

            flowListener.onAdLoad(loader.adView);
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            // ApiClient gets the SDK's own error code and description, while the caller always
            // receives the fixed code 101 with that description.
            new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(),
                    adError.getCode(), adError.getDesc());
            listener.fail(101, adError.getDesc());
        }

        private class NativeEventCallback implements ATNativeEventListener {
            private final NativeLoadCallback loadCallback;

            public NativeEventCallback(NativeLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // The ECPM is multiplied by 100 before it becomes a string, so 1.5 is sent as the
                // string form of 150. The network placement id and the show id come from the
                // impression info, not from the bean.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.userId, "", AdTypeEnum.Show.getCode(), "",
                        String.valueOf(atAdInfo.getEcpm() * 100), atAdInfo.getNetworkPlacementId(),
                        atAdInfo.getShowId(), "");
                loadCallback.flowListener.onAdShow();
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // The click form takes the network placement id where the Kuaishou classes pass
                // the bean's code number. The caller is not told about clicks.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        atAdInfo.getNetworkPlacementId(), loadCallback.userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

            }
        }

        /**
         * Turns the close button into a dismiss for the caller.
         */
        private class NativeDislikeCallback extends ATNativeDislikeListener {
            private final NativeLoadCallback loadCallback;

            public NativeDislikeCallback(NativeLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                // Passes the ad view itself, the one the caller placed.
                loadCallback.flowListener.onAdDismiss(view);
            }
        }
    }
}
