// Stand-in for Kuaishou's KsRewardVideoAd: a reward video played as a full-screen 广告 dialog.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.standin.AdStandIn;

public class KsRewardVideoAd {
    private final int ecpm;
    private volatile boolean shown;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    public int getECPM() {
        return ecpm;
    }

    /** An ad shows once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored here, so landscape and sound choices have no effect, unlike the
     * real SDK, which applies them.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            private long startedAt;

            @Override
            public void onShow() {
                startedAt = SystemClock.uptimeMillis();
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onClose(boolean completed) {
                if (listener != null) {
                    if (!completed) {
                        listener.onVideoSkipToEnd(SystemClock.uptimeMillis() - startedAt);
                    }
                    listener.onPageDismiss();
                }
            }
        });
    }
}
