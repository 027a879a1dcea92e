// Stand-in for Tencent GDT's SplashAD: a splash shown as the 广告 placeholder in the given container.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.standin.AdStandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    /** How long a loaded splash stays valid. */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = AdStandIn.requestInfo();

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdStandIn.NO_SLOT_CODE, AdStandIn.NO_SLOT_MSG));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(AdStandIn.splash(activity, () -> {
            listener.onADPresent();
            listener.onADExposure();
            // onADTick fires once here with the whole play time, while the real splash calls it
            // again and again as the countdown runs down.
            listener.onADTick(AdStandIn.PLAY_MILLIS);
        }, listener::onADClicked, listener::onADDismissed), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
