/*
 * Loads one AnyThink rewarded video and routes its events to MbInspireListener and
 * MbRewardListener. The caller's showId is used in the show event, the reward callback and the
 * user_custom_data extra. That extra is built from userId, showId and extra before load() starts
 * the request. Play start builds a show ApiClient, calls MbVolcano.activityDevice, then calls
 * onAdShow. onReward passes the code number, the scaled ECPM and showId on.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.request.AdSpireRequest;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.tools.MbVolcano;

import java.util.HashMap;
import java.util.Map;

public class TopOnInspireAd {

    public ATRewardVideoAd rewardVideoAd;

    public TopOnInspireAd(Activity activity, String adsId, AdModelResponse.AdvsBean bean,
                          String userId, Map<String, String> extra, String showId,
                          String activityId, String activityType, MbInspireListener inspireListener,
                          MbRewardListener rewardListener) {

        rewardVideoAd = new ATRewardVideoAd(activity, bean.getCodeNo());
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // A load failure reaches rewardListener.fail with the fixed code 101. The SDK's
                // own code goes only to ApiClient.
                new ApiClient(activity, adsId, bean.getAdvId(), userId,
                        AdTypeEnum.Error.getCode(), adError.getCode(), adError.getDesc());
                rewardListener.fail(101, adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                inspireListener.onAdCache();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Here showId fills the slot the other classes leave empty. The ECPM is multiplied
                // by 100, so 0.8 becomes the string form of 80.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, showId,
                        AdTypeEnum.Show.getCode(), "", String.valueOf(atAdInfo.getEcpm() * 100),
                        atAdInfo.getNetworkPlacementId(), atAdInfo.getShowId(), "");
                // Called after the show ApiClient and before onAdShow, with the Activity anti
                // code, activityType, activityId and a null last argument.
                MbVolcano.getInstance().activityDevice(activity, AntiEnum.Activity.getCode(),
                        activityType, activityId, null);
                inspireListener.onAdShow();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                new ApiClient(activity, adsId, bean.getAdvId(), atAdInfo.getNetworkPlacementId(),
                        userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                inspireListener.onAdDismiss();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward carries the bean's code number rather than the network placement id,
                // the ECPM times 100 as a string, an empty third value and the caller's showId.
                rewardListener.reward(bean.getCodeNo(), String.valueOf(atAdInfo.getEcpm() * 100),
                        "", showId);
            }
        });

        Map<String, Object> map = new HashMap<>();
        // user_id is left out when userId is null or empty.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        // showId is always set, even when it is null, while extra is set only when it is non-null.
        // Gson then turns the request into the JSON string stored under user_custom_data.
        AdSpireRequest spireRequest = new AdSpireRequest();
        spireRequest.setShowId(showId);
        if (extra != null) {
            spireRequest.setExtra(extra);
        }
        map.put("user_custom_data", new Gson().toJson(spireRequest));
        // Extras are set before load(), so the request carries user_id and user_custom_data.
        rewardVideoAd.setLocalExtra(map);
        rewardVideoAd.load();
    }
}
