/*
 * Loads a rewarded video through RewardVideoAD and attaches server-side verification options
 * before loading. On show, the class refines placementId, platform and requestId, reports the show
 * with showId, records an activity event through MbVolcano, and only then notifies
 * inspireListener. Cache, show and dismiss go to inspireListener, while reward and error go to
 * rewardListener, so a caller must supply both.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.request.AdSpireRequest;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.tools.MbVolcano;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Rewarded video loader that also sends server-side verification data with userId as user id.
 */
public class GdtInspireAd {

    /**
     * Starts as the slot's code number. It is also passed to the reward callback, so a reward
     * after onADShow carries the refined id.
     */
    public String placementId;
    public RewardVideoAD rewardVideoAd;
    public String requestId = "";
    public String platform = "";

    public GdtInspireAd(final Activity activity, final String adsId, final AdModelResponse.AdvsBean adv, final String userId, final Map<String, String> extra, final String showId, final String activityId, final String activityType, final MbInspireListener inspireListener, final MbRewardListener rewardListener) {
        placementId = adv.getCodeNo();
        rewardVideoAd = new RewardVideoAD(activity, adv.getCodeNo(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {

            }

            @Override
            public void onVideoCached() {
                // The caller is told the ad is ready once its video is cached, not when onADLoad
                // fires.
                inspireListener.onAdCache();
            }

            @Override
            public void onADShow() {
                // "net_123" gives platform "net" and placementId "123"; without an underscore, the
                // name is kept whole and platform stays "".
                if (!TextUtils.isEmpty( rewardVideoAd.getAdNetWorkName())) {
                    placementId = rewardVideoAd.getAdNetWorkName();
                }
                if (placementId.contains("_")) {
                    platform = placementId.split("_")[0];
                    placementId = placementId.split("_")[1];
                }
                // Kept only when the extra info holds a non-empty "request_id".
                if (rewardVideoAd.getExtraInfo().get("request_id") != null && !TextUtils.isEmpty(rewardVideoAd.getExtraInfo().get("request_id").toString())) {
                    requestId = rewardVideoAd.getExtraInfo().get("request_id").toString();
                }
                // Unlike the interstitial classes, the show report includes showId.
                new ApiClient(activity, adsId, adv.getAdvId(), userId, showId, AdTypeEnum.Show.getCode(), "", String.valueOf(rewardVideoAd.getECPM()), placementId, requestId, platform);
                // Records an activity event tagged with activityType and activityId for this show,
                // passing null as the last argument.
                MbVolcano.getInstance().activityDevice(activity, AntiEnum.Activity.getCode(), activityType, activityId, null);
                inspireListener.onAdShow();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward carries placementId, the eCPM as text, an empty string and showId;
                // the map the SDK passes in is not read.
                rewardListener.reward(placementId, String.valueOf(rewardVideoAd.getECPM()), "", showId);
            }

            @Override
            public void onADClick() {
                new ApiClient(activity, adsId, adv.getAdvId(), placementId, userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                inspireListener.onAdDismiss();
            }

            @Override
            public void onError(AdError adError) {
                System.out.println(StringBuilderUtils.newBuilder("优量汇错误：").append(adError.getErrorCode()).append(",").append(adError.getErrorMsg()).toString());
                new ApiClient(activity, adsId, adv.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                // Errors go to rewardListener only; inspireListener is not notified.
                rewardListener.fail(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // The options are attached before loadAD at the end so the load uses them.
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        AdSpireRequest adSpireRequest = new AdSpireRequest();
        // An empty userId leaves the user id unset.
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId);
        }
        // The custom data always carries showId; extra is set only when it isn't null.
        adSpireRequest.setShowId(showId);
        if (extra!=null) {
            adSpireRequest.setExtra(extra);
        }
        // The whole request object is serialized to JSON and sent as the custom data string.
        builder.setCustomData(new Gson().toJson(adSpireRequest));
        rewardVideoAd.setServerSideVerificationOptions(builder.build());
        rewardVideoAd.loadAD();
    }
}
