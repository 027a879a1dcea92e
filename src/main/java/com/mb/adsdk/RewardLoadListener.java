/*
 * Receives the rewarded-video load started by KsInspireAd and keeps that request's ids, listeners
 * and activity fields for RewardInteractionListener to read. An error is handed to a new ApiClient
 * with the Error code and then to MbRewardListener.fail. A null or empty result fails with code 0.
 * On success the first ad is stored on the KsInspireAd with a portrait play config, the
 * interaction listener is attached, and MbInspireListener.onAdCache is called.
 */
package com.mb.adsdk;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final KsInspireAd inspireAd;
    public final Activity activity;
    public final String adsId;
    public final AdModelResponse.AdvsBean bean;
    public final MbInspireListener inspireListener;
    public final MbRewardListener rewardListener;
    public final String thirdUserId;
    public final String showId, activityType, activityId;

    public RewardLoadListener(
            KsInspireAd inspireAd,
            Activity activity,
            String adsId,
            AdModelResponse.AdvsBean bean,
            String thirdUserId,
            MbRewardListener rewardListener,
            MbInspireListener inspireListener,
            String showId, String activityType, String activityId) {
        this.inspireAd = inspireAd;
        this.activity = activity;
        this.adsId = adsId;
        this.bean = bean;
        this.thirdUserId = thirdUserId;
        this.rewardListener = rewardListener;
        this.inspireListener = inspireListener;
        this.showId = showId;
        this.activityType = activityType;
        this.activityId = activityId;
    }

    @Override
    public void onError(int i, String s) {
        // The int code goes out as text, for example -1 as "-1", and thirdUserId fills the user
        // slot.
        new ApiClient(activity, adsId, bean.getAdvId(), thirdUserId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
        rewardListener.fail(i, s);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty result fails here. onRewardVideoAdLoad checks the same condition on its own.
        if (list == null || list.isEmpty()) {
            rewardListener.fail(0, "快手无激励视频广告");
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty list fails with code 0, and rewardVideoAd stays unset.
        if (list == null || list.isEmpty()) {
            rewardListener.fail(0, "快手无激励视频广告");
            return;
        }
        // Only the first ad is kept; the scene asked for one.
        inspireAd.rewardVideoAd = list.get(0);
        // The stored config sets showLandscape to false, so it asks for portrait playback.
        inspireAd.playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // The listener is attached only after rewardVideoAd is stored, because its callbacks read
        // the ECPM from that field.
        inspireAd.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        inspireListener.onAdCache();
    }
}
