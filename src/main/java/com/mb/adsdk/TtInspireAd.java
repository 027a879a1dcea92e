/*
 * Loads a mediated rewarded video for the bean's code number. The show ids and optional extras are
 * serialized into one JSON string and sent both as media extra and as each named network's extra
 * object. The constructor builds the AdSlot and passes a RewardVideoLoadListener to
 * loadRewardVideoAd. On load, that listener stores the ad in rewardVideoAd and attaches two
 * interaction listeners, one for the first play and one for the play-again run. Nothing here shows
 * the ad. Each onAdShow refreshes ecpmInfo, and the reward callbacks read it, so a reward uses the
 * eCPM of the most recent show.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.request.AdSpireRequest;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.tools.MbVolcano;

import java.util.Map;

public class TtInspireAd {

    public TTAdNative adNative;
    /**
     * Set by onRewardVideoAdLoad. Both interaction listeners read the mediation manager from it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Overwritten by each onAdShow and read by both reward callbacks, so it reflects the latest
     * show.
     */
    public MediationAdEcpmInfo ecpmInfo;
    public TtInspireAd(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, Map<String,String> mediaExt,String showId,String nextShowId,String activityId,String activityType ,MbInspireListener inspireListener, MbRewardListener rewardListener) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSpireRequest spireRequest = new AdSpireRequest();
        spireRequest.setShowId(showId);
        spireRequest.setNextShowId(nextShowId);
        // The extra is set only when mediaExt is non-null.
        if (mediaExt != null){
            spireRequest.setExtra(mediaExt);
        }
        // This one JSON string goes to setMediaExtra and to every per-network extra object below.
        String spireRequestString = new Gson().toJson(spireRequest);
        // TextUtils.isEmpty treats null and "" alike, so either user id falls back to "tag123".
        // Playback starts muted, with volume set to 0.7.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advsBean.getCodeNo()).setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(TextUtils.isEmpty(userId)?"tag123":userId)
                .setExpressViewAcceptedSize(500,500)
                .setMediaExtra(spireRequestString)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("baidu",spireRequestString)
                                .setExtraObject("sigmob",spireRequestString)
                                .setExtraObject("gdt",spireRequestString)
                                .setExtraObject("ks",spireRequestString)
                                .setExtraObject("pangle",spireRequestString)
                                .setMuted(true)
                                .setVolume(0.7f)
                                .build()
                )
                .setOrientation(1).build();
        // activityType is passed before activityId here, matching the listener's parameter order
        // rather than the constructor's.
        adNative.loadRewardVideoAd(adSlot,new RewardVideoLoadListener(this,activity,adsId,advsBean, userId, rewardListener,showId,activityType,activityId,inspireListener,nextShowId));
    }

    /**
     * Holds every constructor argument so the nested interaction listeners can reach them in their
     * reports and callbacks.
     */
    private class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean advsBean;
        private final String userId;
        private final MbRewardListener rewardListener;
        private final MbInspireListener inspireListener;
        private final String showId;
        private final String activityType;
        private final String activityId;
        private final String nextShowId;

        private final TtInspireAd loader;

        public RewardVideoLoadListener(TtInspireAd loader, Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbRewardListener rewardListener,String showId,String activityType,String activityId,MbInspireListener inspireListener,String nextShowId) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.advsBean = advsBean;
            this.userId = userId;
            this.rewardListener = rewardListener;
            this.showId = showId;
            this.activityType = activityType;
            this.activityId = activityId;
            this.inspireListener = inspireListener;
            this.nextShowId = nextShowId;
        }

        @Override
        public void onError(int i, String s) {
            // Creates an ApiClient with the error type, the numeric code as a string and the
            // message, then hands the raw code and message to rewardListener.
            new ApiClient(activity, adsId, advsBean.getAdvId(),userId, AdTypeEnum.Error.getCode(), String.valueOf(i),s);
            rewardListener.fail(i, s);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
            // The ad is stored on the outer instance, where the interaction listeners read it back
            // together with ecpmInfo.
            loader.rewardVideoAd = rewardVideoAd;
            // The first-play listener is set here, and the play-again listener on the next line.
            loader.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
            loader.rewardVideoAd.setRewardPlayAgainInteractionListener(new RewardPlayAgainListener(this));
        }

        /**
         * This overload taking the ad does nothing. The cache notice comes only from the
         * argument-free overload below.
         */
        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

        }

        @Override
        public void onRewardVideoCached() {
            inspireListener.onAdCache();
        }

        /**
         * Handles the play-again run. Its reward is sent from onRewardVerify and carries nextShowId,
         * where the first run sends showId from onRewardArrived.
         */
        private class RewardPlayAgainListener implements TTRewardVideoAd.RewardAdInteractionListener {
            private final RewardVideoLoadListener loadListener;
            public RewardPlayAgainListener(RewardVideoLoadListener loadListener) {
                this.loadListener = loadListener;
            }
            @Override
            public void onAdShow() {
                // Refreshes ecpmInfo for the play-again show, so the reward in onRewardVerify uses
                // this show's eCPM.
                loader.ecpmInfo = loader.rewardVideoAd.getMediationManager().getShowEcpm();
                // Unlike the first play, this report passes the configured code number instead of
                // the eCPM slot id. It still sends showId, and it calls neither
                // inspireListener.onAdShow nor MbVolcano.
                new ApiClient(activity, adsId,advsBean.getAdvId(),userId,showId,AdTypeEnum.Show.getCode()
                        , String.valueOf(loader .ecpmInfo.getReqBiddingType()), loader.ecpmInfo.getEcpm(), advsBean.getCodeNo(),loader.ecpmInfo.getRequestId(),loader.ecpmInfo.getSdkName());
            }

            @Override
            public void onAdVideoBarClick() {
                // Click reports are the same for both runs, with the code number placed before the
                // user id.
                new ApiClient(activity,adsId,advsBean.getAdvId(),advsBean.getCodeNo(),userId,AdTypeEnum.Click.getCode());
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                // An empty eCPM is sent as "0", as on the first play.
                loadListener.rewardListener.reward(loadListener.advsBean.getCodeNo(), TextUtils.isEmpty(loader.ecpmInfo.getEcpm())?"0":loader.ecpmInfo.getEcpm(),String.valueOf(rewardAmount),loadListener.nextShowId);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {

            }
        }

        private class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener{
            private final RewardVideoLoadListener loadsListener;

            public RewardInteractionListener(RewardVideoLoadListener loadsListener) {
                this.loadsListener = loadsListener;
            }

            @Override
            public void onAdShow() {
                // The eCPM is captured at show time because onRewardArrived reads it when the
                // reward comes in.
                loader.ecpmInfo = loader.rewardVideoAd.getMediationManager().getShowEcpm();
                // The bidding type is sent as a string, while the eCPM, slot id, request id and
                // network name go as the mediation info returns them.
                new ApiClient(activity, adsId,advsBean.getAdvId(),userId,showId,AdTypeEnum.Show.getCode()
                        , String.valueOf(loader .ecpmInfo.getReqBiddingType()), loader.ecpmInfo.getEcpm(), loader .ecpmInfo.getSlotId(),loader.ecpmInfo.getRequestId(),loader.ecpmInfo.getSdkName());
                // MbVolcano gets the activity type and id with a null last argument, and this
                // happens only on the first play.
                MbVolcano.getInstance().activityDevice(activity,AntiEnum.Activity.getCode(),activityType,activityId,null);
                inspireListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                new ApiClient(activity,adsId,advsBean.getAdvId(),advsBean.getCodeNo(),userId,AdTypeEnum.Click.getCode());
            }

            @Override
            public void onAdClose() {
                // This is the only close that calls inspireListener.onAdDismiss.
                inspireListener.onAdDismiss();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                // The SDK's int argument is sent as the reward amount. For example, an empty eCPM
                // and i of 10 give reward(codeNo, "0", "10", showId).
                loadsListener.rewardListener.reward(loadsListener.advsBean.getCodeNo(), TextUtils.isEmpty(loader.ecpmInfo.getEcpm())?"0":loader.ecpmInfo.getEcpm(),String.valueOf(i),loadsListener.showId);
            }
        }
    }
}
