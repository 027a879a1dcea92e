// Stand-in for GroMore's MediationCustomInitLoader: the base of a custom network's init adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader extends MediationCustomBridge {
    private volatile boolean init;

    public abstract String getNetworkSdkVersion();

    public abstract String getBiddingToken(Context context, Map<String, Object> extra);

    public abstract String getSdkInfo(Context context, Map<String, Object> extra);

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public boolean isInit() {
        return init;
    }

    public void callInitSuccess() {
        init = true;
        record("callInitSuccess");
    }
}
