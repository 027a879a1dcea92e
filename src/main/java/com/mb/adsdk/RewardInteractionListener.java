/*
 * Relays a loaded rewarded video's events, reading the request context from the RewardLoadListener
 * that attached it. A click and a play start each go to a new ApiClient. A play start also calls
 * MbVolcano.activityDevice with the activity type and id, and then MbInspireListener.onAdShow.
 * Reward verification passes codeNo, the ECPM and showId to MbRewardListener.reward, and page
 * dismissal calls onAdDismiss.
 */
package com.mb.adsdk;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.tools.MbVolcano;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadListener loadListener;

    public RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        new ApiClient(loadListener.activity, loadListener.adsId, loadListener.bean.getAdvId(), loadListener.bean.getCodeNo(), loadListener.thirdUserId, AdTypeEnum.Click.getCode());
    }

    @Override
    public void onPageDismiss() {
        loadListener.inspireListener.onAdDismiss();
    }

    @Override
    public void onVideoPlayError(int i, int i1) {

    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoSkipToEnd(long l) {

    }

    @Override
    public void onRewardVerify() {
        // rewardVideoAd is set before this listener is attached, so the ECPM read here and in
        // onVideoPlayStart finds the loaded ad.
        System.out.println(StringBuilderUtils.newBuilder("激励视频成功快手：").append(loadListener.inspireAd.rewardVideoAd.getECPM()).toString());
        loadListener.rewardListener.reward(loadListener.bean.getCodeNo(),String.valueOf(loadListener.inspireAd.rewardVideoAd.getECPM()),"",loadListener.showId);
    }

    @Override
    public void onVideoPlayStart() {
        // Unlike the interstitial and splash shows, this report fills the showId slot with the
        // caller's showId.
        new ApiClient(loadListener.activity, loadListener.adsId, loadListener.bean.getAdvId(), loadListener.thirdUserId, loadListener.showId, AdTypeEnum.Show.getCode(), "", String.valueOf(loadListener.inspireAd.rewardVideoAd.getECPM()), loadListener.bean.getCodeNo(),"","");
        MbVolcano.getInstance().activityDevice(loadListener.activity, AntiEnum.Activity.getCode(), loadListener.activityType, loadListener.activityId, null);
        loadListener.inspireListener.onAdShow();
    }

    @Override
    public void onRewardStepVerify(int i, int i1) {

    }

    @Override
    public void onExtraRewardVerify(int i) {

    }
}
