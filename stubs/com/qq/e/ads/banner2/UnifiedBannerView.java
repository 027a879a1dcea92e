// Stand-in for Tencent GDT's UnifiedBannerView: a banner view that loads the 广告 placeholder, its × mark closing it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.standin.AdStandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG));
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext(), () -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            }, () -> {
                if (listener != null) {
                    listener.onADClosed();
                }
            }));
            listener.onADReceive();
            AdStandIn.onShown(this, () -> {
                if (listener != null) {
                    listener.onADExposure();
                }
            });
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public int getECPM() {
        // The price comes from the position id alone and is known even before loadAD, while the
        // real banner reports the price of the ad it loaded.
        return AdStandIn.priceOf(posId);
    }
}
