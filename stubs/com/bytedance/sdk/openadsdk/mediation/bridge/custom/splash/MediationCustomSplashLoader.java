// Stand-in for GroMore's MediationCustomSplashLoader: the base of a custom network's splash adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomSplashLoader extends MediationCustomBridge {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public abstract void showAd(ViewGroup container);

    public void callSplashAdClicked() {
        record("callSplashAdClicked");
    }

    public void callSplashAdShow() {
        record("callSplashAdShow");
    }

    public void callSplashAdDismiss() {
        record("callSplashAdDismiss");
    }

    public void callSplashAdSkip() {
        record("callSplashAdSkip");
    }
}
