// Stand-in for Kuaishou's KsFullScreenVideoAd: a full-screen video played as a full-screen 广告 dialog.
package com.kwad.sdk.api;

import android.app.Activity;

import com.bytedance.standin.AdStandIn;

public class KsFullScreenVideoAd {
    private final int ecpm;
    private volatile boolean shown;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public int getECPM() {
        return ecpm;
    }

    /** An ad shows once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the config, and onVideoPlayError never fires.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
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
                }
            }

            @Override
            public void onClose(boolean completed) {
                if (listener != null) {
                    if (!completed) {
                        listener.onSkippedVideo();
                    }
                    listener.onPageDismiss();
                }
            }
        });
    }
}
