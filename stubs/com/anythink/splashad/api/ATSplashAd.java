// Stand-in for TopOn's ATSplashAd: a splash shown as the 广告 placeholder in the given container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    /** timeout is the longest a real load may take (the stand-in answers at once); defaultAdSourceConfig names a fallback source. */
    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener, int timeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError(AdError.noPlacement());
                return;
            }
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = new ATAdInfo(placementId);
        container.removeAllViews();
        container.addView(AdStandIn.splash(activity, () -> listener.onAdShow(info), () -> listener.onAdClick(info),
                () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo())),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
