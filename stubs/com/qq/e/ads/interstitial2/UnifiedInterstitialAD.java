// Stand-in for Tencent GDT's UnifiedInterstitialAD: an interstitial (half or full screen) shown as a full-screen 广告 dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.standin.AdStandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Map<String, Object> extraInfo = AdStandIn.requestInfo();
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /**
     * Here the full-screen load and show do exactly what loadAD and show do, so half-screen and
     * full-screen interstitials look the same, unlike the real SDK, which serves them as separate
     * formats.
     */
    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void show(Activity activity) {
        shown = true;
        AdStandIn.playFullScreen(activity, new AdStandIn.Playback() {
            @Override
            public void onShow() {
                if (!destroyed) {
                    listener.onADOpened();
                    listener.onADExposure();
                }
            }

            @Override
            public void onClick() {
                if (!destroyed) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onClose(boolean completed) {
                if (!destroyed) {
                    listener.onADClosed();
                }
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        destroyed = true;
    }

    /** The stand-in is no mediation: no other network's name. */
    public String getAdNetWorkName() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public int getECPM() {
        return AdStandIn.priceOf(posId);
    }
}
