// Stand-in for TopOn's ATRewardVideoAd: a reward video played as a full-screen 广告 dialog.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** user_id and user_custom_data for a server-side reward check, which the stand-in does not make. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Makes no request and succeeds on the next post unless the placement id is empty; TopOn
     * fetches an ad and can fail when none fills the slot.
     */
    public void load() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardedVideoAdFailed(AdError.noPlacement());
                return;
            }
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId);
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
                listener.onRewardedVideoAdPlayStart(info);
            }

            @Override
            public void onClick() {
                listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onComplete() {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }

            @Override
            public void onClose(boolean completed) {
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
