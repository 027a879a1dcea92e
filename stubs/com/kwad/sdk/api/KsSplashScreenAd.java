// Stand-in for Kuaishou's KsSplashScreenAd: a splash given to the caller as the 广告 placeholder view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.bytedance.standin.AdStandIn;

public class KsSplashScreenAd {
    private final int ecpm;
    private volatile boolean shown;

    KsSplashScreenAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * onSkippedAd and onAdShowError are never called here, while the real SDK reports a skip
     * through onSkippedAd.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdStandIn.splash(context, () -> {
            shown = true;
            listener.onAdShowStart();
        }, listener::onAdClicked, listener::onAdShowEnd);
    }

    public int getECPM() {
        return ecpm;
    }

    /** An ad shows once. */
    public boolean isAdEnable() {
        return !shown;
    }
}
