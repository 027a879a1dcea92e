// Stand-in for GroMore's MediationCustomFullVideoLoader: the base of a custom network's full-screen video adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomFullVideoLoader extends MediationCustomBridge {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public abstract void showAd(Activity activity);

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Each call* here only records the event for the host, while the real bridge passes it on to
     * the app's listener.
     */
    public void callFullVideoAdShow() {
        record("callFullVideoAdShow");
    }

    public void callFullVideoAdClick() {
        record("callFullVideoAdClick");
    }

    public void callFullVideoComplete() {
        record("callFullVideoComplete");
    }

    public void callFullVideoSkippedVideo() {
        record("callFullVideoSkippedVideo");
    }

    public void callFullVideoError() {
        record("callFullVideoError");
    }

    public void callFullVideoAdClosed() {
        record("callFullVideoAdClosed");
    }
}
