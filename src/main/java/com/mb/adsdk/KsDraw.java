/*
 * Requests one Kuaishou draw ad when an instance is built and hands it back to the caller. The
 * constructor builds a one-ad scene from the bean's code number and gives DrawLoadCallback to the
 * SDK load manager. On success the callback fills the public fields, attaches
 * DrawInteractionCallback, then passes the view to MbDrawListener. Failures go to MbListener.fail,
 * and SDK errors, shows and clicks also build an ApiClient with the ads id, the bean's ad id and
 * the user id.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * Loads one Kuaishou draw ad on construction. ad and drawView stay null until a non-empty
 * result arrives.
 */
public class KsDraw {

    public KsDrawAd ad;

    public View drawView;

    public KsDraw(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                         String userId, MbDrawListener drawListener, MbListener listener) {
        // getCodeNo must hold a decimal long. Otherwise Long.valueOf throws NumberFormatException
        // out of the constructor and no load starts. adNum(1) matches the single element read in
        // onDrawAdLoad.
        KsScene scene = new KsScene.Builder(Long.valueOf(bean.getCodeNo()))
                .adNum(1).build();

        KsAdSDK.getLoadManager().loadDrawAd(scene,
                new DrawLoadCallback(this, activity, adsId, bean, userId, listener, drawListener));
    }

    /**
     * Carries the request context, so the load result and later interaction events use the same
     * activity, ids and listeners. loader is the KsDraw whose public fields get filled.
     */
    private class DrawLoadCallback implements KsLoadManager.DrawAdListener {
        private final KsDraw loader;
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean bean;
        private final String userId;
        private final MbListener listener;
        private final MbDrawListener drawListener;

        public DrawLoadCallback(KsDraw loader, Activity activity, String adsId,
                                AdModelResponse.AdvsBean bean, String userId,
                                MbListener listener, MbDrawListener drawListener) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.bean = bean;
            this.userId = userId;
            this.listener = listener;
            this.drawListener = drawListener;
        }

        @Override
        public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
            // A null list, an empty list or a null activity each fail with code 0 and leave ad and
            // drawView untouched. Only the first ad of a longer list is used.
            if (list == null || list.isEmpty() || activity == null) {
                listener.fail(0, "\u2f34\u544a\u6570\u636e\u4e3a\u7a7a");
                return;
            }
            loader.ad = list.get(0);
            loader.drawView = loader.ad.getDrawView(activity);
            // The interaction listener is set before the view reaches the caller, so the first
            // show callback is not missed. onAdShow relies on ad having been assigned just
            // above.
            loader.ad.setAdInteractionListener(new DrawInteractionCallback(this));
            drawListener.onAdLoad(loader.drawView, null);
        }

        @Override
        public void onError(int code, String msg) {
            // The SDK code is turned into a string for ApiClient, while listener.fail receives the
            // raw code and message.
            new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(),
                    String.valueOf(code), msg);
            listener.fail(code, msg);
        }

        private class DrawInteractionCallback implements KsDrawAd.AdInteractionListener {
            private final DrawLoadCallback loadCallback;

            public DrawInteractionCallback(DrawLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onAdShow() {
                // The show event sends the ad's ECPM as a string and the code number, with empty
                // strings in the remaining positions, before the caller's onAdShow runs.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.userId, "", AdTypeEnum.Show.getCode(), "",
                        String.valueOf(loadCallback.loader.ad.getECPM()), loadCallback.bean.getCodeNo(), "", "");
                loadCallback.drawListener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                // The click form of ApiClient puts the code number before the user id. The
                // caller's draw listener is not told about clicks.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.bean.getCodeNo(), loadCallback.userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoPlayResume() {

            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayError() {
                // A playback error after a successful load still reaches MbListener.fail with code
                // 0, the same path as an empty load.
                loadCallback.listener.fail(0, "视频播放错误");
            }
        }
    }
}
