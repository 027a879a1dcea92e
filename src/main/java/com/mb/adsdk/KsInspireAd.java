/*
 * Starts a single rewarded-video load and holds the ad and play config that RewardLoadListener
 * sets on success. Before loading it builds the reward callback extra data: the thirdUserId when
 * given, and under "extraData" a Gson JSON of an AdSpireRequest holding showId and the extra map.
 * The show, activity and listener arguments go on to RewardLoadListener.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.request.AdSpireRequest;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手激励
 */
public class KsInspireAd {
    public KsVideoPlayConfig playConfig;
    public KsRewardVideoAd rewardVideoAd;


    public KsInspireAd(Activity activity, String adsId,
                       AdModelResponse.AdvsBean bean,
                       String thirdUserId,
                       Map<String, String> extraMap,
                       String showId, String activityId, String activityType,
                       MbInspireListener inspireListener,
                       MbRewardListener rewardListener) {
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(bean.getCodeNo()))
                .adNum(1);

        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // An empty or null thirdUserId leaves that key out, so the map then holds only
        // "extraData".
        if (!TextUtils.isEmpty(thirdUserId)) {
            rewardCallbackExtraData.put("thirdUserId", thirdUserId);
        }
        AdSpireRequest adSpireRequest = new AdSpireRequest();
        adSpireRequest.setShowId(showId);
        // A null extraMap leaves the request's extra unset, and Gson omits null fields by default,
        // so only showId reaches the JSON.
        if (extraMap != null) {
            adSpireRequest.setExtra(extraMap);
        }
        rewardCallbackExtraData.put("extraData", new Gson().toJson(adSpireRequest));
        sceneBuilder.rewardCallbackExtraData(rewardCallbackExtraData);
        KsAdSDK.getLoadManager().loadRewardVideoAd(sceneBuilder.build(),
                new RewardLoadListener(this, activity, adsId, bean, thirdUserId, rewardListener, inspireListener, showId, activityType, activityId));
    }
}
