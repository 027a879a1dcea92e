// Stand-in for Kuaishou's KsInterstitialAd: an interstitial shown as a full-screen 广告 dialog.
package com.kwad.sdk.api;

import android.app.Activity;

import com.bytedance.standin.AdStandIn;

public class KsInterstitialAd {
    private final int ecpm;
    private AdInteractionListener listener;

    KsInterstitialAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public int getECPM() {
        return ecpm;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the config, and onVideoPlayError never fires.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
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
                        listener.onSkippedAd();
                    }
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            }
        });
    }
}
