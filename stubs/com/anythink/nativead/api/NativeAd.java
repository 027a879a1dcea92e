// Stand-in for TopOn's NativeAd: a loaded native ad, rendered as the 广告 placeholder with a × close button.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.standin.AdStandIn;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /** renderer: a custom layout of the host's; with none the placeholder is used. */
    public void renderAdContainer(final ATNativeAdView view, View renderer) {
        view.removeAllViews();
        view.addView(AdStandIn.placeholder(view.getContext(), () -> {
            if (eventListener != null) {
                eventListener.onAdClicked(view, info);
            }
        }, () -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        }));
    }

    /** clickView: a view of the host that takes clicks; with none the placeholder takes them. */
    public void prepare(final ATNativeAdView view, View clickView) {
        AdStandIn.onShown(view, () -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, info);
                eventListener.onAdVideoStart(view);
            }
        });
    }
}
