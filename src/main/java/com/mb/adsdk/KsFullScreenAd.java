/*
 * Preloads one Kuaishou full-screen video ad and reports its life cycle through MbInsertListener.
 * The constructor builds a one-ad scene from the code number and passes FullScreenLoadCallback to
 * loadFullScreenVideoAd. When an ad arrives, the callback stores it and a portrait play config on
 * the public fields, attaches FullScreenInteractionCallback and calls onAdCache. Nothing here
 * shows the ad; it waits on those fields. Load failures go to MbListener.fail, and errors, play
 * starts and clicks also build an ApiClient with the ads id, the bean's ad id and the user id.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class KsFullScreenAd {

    /**
     * Null until onFullScreenVideoAdLoad receives a non-empty list. The play-start callback reads
     * it again for its ECPM.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Null until a load succeeds, and then built with showLandscape(false). It is only stored;
     * this class never applies it to the ad.
     */
    public KsVideoPlayConfig videoPlayConfig;

    public KsFullScreenAd(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                          String userId, MbInsertListener insertListener, MbListener listener) {

        // A code number that is not a decimal long makes Long.parseLong throw before any load
        // begins.
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getCodeNo()))
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene,
                new FullScreenLoadCallback(this, activity, adsId, bean, userId, listener, insertListener));
    }

    private class FullScreenLoadCallback implements KsLoadManager.FullScreenVideoAdListener {
        private final KsFullScreenAd loader;
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean bean;
        private final String userId;
        private final MbListener listener;   //快手出错的回调
        private final MbInsertListener insertListener;       //插屏回调

        public FullScreenLoadCallback(KsFullScreenAd loader, Activity activity, String adsId,
                                      AdModelResponse.AdvsBean bean, String userId,
                                      MbListener listener, MbInsertListener insertListener) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.bean = bean;
            this.userId = userId;
            this.listener = listener;
            this.insertListener = insertListener;
        }

        @Override
        public void onError(int code, String msg) {
            // The SDK code is turned into a string for ApiClient, and listener.fail receives the
            // raw code and message.
            new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(),
                    String.valueOf(code), msg);
            listener.fail(code, msg);
        }

        @Override
        public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
            // A null or empty result list is reported as failure code 0. A non-empty list is left to
            // onFullScreenVideoAdLoad.
            if (list == null || list.isEmpty()) {
                listener.fail(0, "快手全屏无数据");
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
            // A null or empty list fails with code 0, stores nothing and never calls onAdCache.
            if (list == null || list.isEmpty()) {
                listener.fail(0, "快手全屏无数据");
                return;
            }
            loader.fullScreenVideoAd = list.get(0);
            loader.videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is attached before onAdCache, so it is in place by the time
            // the caller hears the ad is ready.
            loader.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionCallback(this));
            insertListener.onAdCache();
        }

        private class FullScreenInteractionCallback implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            private final FullScreenLoadCallback loadCallback;

            public FullScreenInteractionCallback(FullScreenLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onVideoPlayStart() {
                // The show event is built when playback starts, not on a separate show callback.
                // It uses the stored ad's ECPM as a string and the code number, with empty strings
                // elsewhere, before insertListener.onAdShow.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.userId, "", AdTypeEnum.Show.getCode(), "",
                        String.valueOf(loadCallback.loader.fullScreenVideoAd.getECPM()),
                        loadCallback.bean.getCodeNo(), "", "");
                loadCallback.insertListener.onAdShow();
            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayError(int code, int extra) {

            }

            @Override
            public void onPageDismiss() {
                // Closing the ad page is what the caller sees as a dismiss. Skip, play end and
                // play error pass nothing on.
                loadCallback.insertListener.onAdDismiss();
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdClicked() {
                // Clicks reach ApiClient only, and the click form takes the code number before the
                // user id.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.bean.getCodeNo(), loadCallback.userId, AdTypeEnum.Click.getCode());
            }
        }
    }
}
