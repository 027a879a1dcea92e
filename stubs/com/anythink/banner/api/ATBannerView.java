// Stand-in for TopOn's ATBannerView: a banner view that loads the 广告 placeholder, its × mark closing it.
package com.anythink.banner.api;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Activity activity) {
        super(activity);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Extras are ignored in this stub, whereas TopOn reads settings such as the banner size from
     * them.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(AdError.noPlacement());
                return;
            }
            final ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), () -> {
                if (listener != null) {
                    listener.onBannerClicked(info);
                }
            }, () -> {
                if (listener != null) {
                    listener.onBannerClose(info);
                }
            }));
            listener.onBannerLoaded();
            AdStandIn.onShown(this, () -> {
                if (listener != null) {
                    listener.onBannerShow(info);
                }
            });
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
