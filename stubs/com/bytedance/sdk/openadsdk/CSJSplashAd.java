// Stand-in for Pangle/CSJ's CSJSplashAd: a splash shown as the 广告 placeholder in the given container.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.standin.AdStandIn;

/**
 * The stub's eCPM comes only from the slot code, while the real SDK reports the price of the ad
 * the mediation actually served.
 */
public class CSJSplashAd {
    /** The close type the stand-in reports: the countdown ran out. */
    private static final int CLOSE_COUNTDOWN_END = 3;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        this.mediationManager = TTAdNative.managerFor(slot);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(AdStandIn.splash(container.getContext(), () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        }, () -> {
            if (listener != null) {
                // Every close reports the same countdown-end type, whatever ended the splash,
                // while the real ad reports how it was closed.
                listener.onSplashAdClose(this, CLOSE_COUNTDOWN_END);
            }
        }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
