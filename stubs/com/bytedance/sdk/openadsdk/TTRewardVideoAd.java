// Stand-in for Pangle/CSJ's TTRewardVideoAd: a reward video played as a full-screen 广告 dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.standin.AdStandIn;

public class TTRewardVideoAd {
    /** What one stand-in reward video grants. */
    private static final int REWARD_AMOUNT = 1;
    private static final int REWARD_TYPE = 0;
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.mediationManager = TTAdNative.managerFor(slot);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The listener of a play-again round; the stand-in never offers one, so it is never called. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                    // The reward is fixed (amount 1, empty name, type 0) and granted on
                    // completion. The real SDK instead grants the reward set for the slot.
                    listener.onRewardVerify(true, REWARD_AMOUNT, "", 0, "");
                    listener.onRewardArrived(true, REWARD_TYPE, new Bundle());
                }
            }

            @Override
            public void onClose(boolean completed) {
                if (listener != null) {
                    if (!completed) {
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
                }
            }
        });
    }
}
