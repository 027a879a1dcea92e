/*
 * Requests one Kuaishou feed ad sized from a width given in dp and returns its view through
 * MbFlowListener. The constructor builds the scene and passes FeedLoadCallback to
 * loadConfigFeedAd. On success the callback stores the first ad and its view, sets muted autoplay,
 * attaches FeedInteractionCallback, then hands feedView to onAdLoad. Failures go to
 * MbListener.fail, and SDK errors, shows and clicks also build an ApiClient with the ads id, the
 * bean's ad id and the user id.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * Loads one Kuaishou feed ad at construction. ad and feedView are filled only when a non-empty
 * list arrives.
 */
public class KsFlow {

    public KsFeedAd ad;

    public View feedView;

    public KsFlow(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                         String userId, int expressWidth, MbFlowListener flowListener,
                         MbListener listener) {

        // expressWidth passes through CommonUtils.dpToPx with the activity before it sets the
        // scene width. Long.parseLong throws NumberFormatException for a non-numeric code number,
        // and then no request is made.
        int codeWidth = CommonUtils.dpToPx(activity, expressWidth);
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getCodeNo()))
                .adNum(1).width(codeWidth).build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene,
                new FeedLoadCallback(this, activity, adsId, bean, userId, listener, flowListener));
    }

    /**
     * Keeps the request context for the load result and for the interaction callback built from
     * it. loader is the KsFlow whose public fields are set.
     */
    private class FeedLoadCallback implements KsLoadManager.FeedAdListener {
        private final KsFlow loader;
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean bean;
        private final String userId;
        private final MbListener listener;
        private final MbFlowListener flowListener;

        public FeedLoadCallback(KsFlow loader, Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                                String userId, MbListener listener, MbFlowListener flowListener) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.bean = bean;
            this.userId = userId;
            this.listener = listener;
            this.flowListener = flowListener;
        }

        @Override
        public void onError(int code, String msg) {
            // The numeric SDK code becomes a string for ApiClient, while listener.fail gets it
            // unchanged.
            new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(),
                    String.valueOf(code), msg);
            listener.fail(code, msg);
        }

        @Override
        public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
            // A null or empty list fails with code 0 and leaves ad and feedView as they were.
            if (list == null || list.isEmpty()) {
                listener.fail(0, "无数据");
                return;
            }
            // Only the first ad is kept, and feedView is built from it with the constructing
            // activity.
            loader.ad = list.get(0);
            loader.feedView = loader.ad.getFeedView(activity);
            // Playback starts with sound off and dataFlowAutoStart on. The config and the
            // interaction listener are both attached before onAdLoad hands the view to the caller.
            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(false).dataFlowAutoStart(true).build();
            loader.ad.setVideoPlayConfig(videoPlayConfig);
            loader.ad.setAdInteractionListener(new FeedInteractionCallback(this));
            flowListener.onAdLoad(loader.feedView);
        }

        private class FeedInteractionCallback implements KsFeedAd.AdInteractionListener {
            private final FeedLoadCallback loadCallback;

            public FeedInteractionCallback(FeedLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onAdClicked() {
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.bean.getCodeNo(), loadCallback.userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onAdShow() {
                // Show events pass the stored ad's ECPM as a string and the code number. Reading
                // loader.ad here depends on onFeedAdLoad assigning it before it set this listener.
                new ApiClient(loadCallback.activity, loadCallback.adsId, loadCallback.bean.getAdvId(),
                        loadCallback.userId, "", AdTypeEnum.Show.getCode(), "",
                        String.valueOf(loadCallback.loader.ad.getECPM()), loadCallback.bean.getCodeNo(),
                        "", "");
                loadCallback.flowListener.onAdShow();
            }

            @Override
            public void onDislikeClicked() {
                // A dislike is passed on as a dismiss of feedView, the same view given to
                // onAdLoad.
                loadCallback.flowListener.onAdDismiss(loadCallback.loader.feedView);
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                System.out.println("1111111111111:关闭");
            }
        }
    }
}
