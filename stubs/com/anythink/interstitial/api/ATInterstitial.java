// Stand-in for TopOn's ATInterstitial: an interstitial shown as a full-screen 广告 dialog.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.standin.AdStandIn;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Makes no request: the load succeeds on the next post unless the placement id is empty,
     * whereas TopOn fetches an ad and can fail when none is available.
     */
    public void load() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onInterstitialAdLoadFail(AdError.noPlacement());
                return;
            }
            listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId);
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClicked(info);
            }

            @Override
            public void onComplete() {
                listener.onInterstitialAdVideoEnd(info);
            }

            @Override
            public void onClose(boolean completed) {
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
