// Stand-in for GroMore's MediationCustomInterstitialLoader: the base of a custom network's interstitial adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomInterstitialLoader extends MediationCustomBridge {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    /**
     * These only record the event, while the real bridge forwards it to the app's listener.
     */
    public void callInterstitialShow() {
        record("callInterstitialShow");
    }

    public void callInterstitialAdClick() {
        record("callInterstitialAdClick");
    }

    public void callInterstitialClosed() {
        record("callInterstitialClosed");
    }
}
