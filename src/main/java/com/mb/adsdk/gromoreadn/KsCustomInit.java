/*
 * Initialises KsAdSDK once for the mediation layer. initializeADN returns early when the SDK class
 * is absent or isInit() already holds. Otherwise it runs KsAdSDK.init on a new thread with the
 * configured app id and notifications turned off, then calls callInitSuccess.
 */
package com.mb.adsdk.gromoreadn;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CommonUtils;

import java.util.Map;

public class KsCustomInit extends MediationCustomInitLoader {

    @Override
    public String getNetworkSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    @Override
    public String getBiddingToken(Context context, Map<String, Object> adSlotParams) {
        return "bidding token";
    }

    @Override
    public String getSdkInfo(Context context, Map<String, Object> adSlotParams) {
        return "sdk info";
    }

    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig initConfig, final Map<String, Object> map) {

        if (!CommonUtils.classExists(AdConfig.ksClassName)) return;

        if (isInit()) {
            return;
        }
        // A fresh thread keeps the init call off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // callInitSuccess runs on this same thread, only after KsAdSDK.init returns.
                KsAdSDK.init(context, new SdkConfig.Builder()
                        .appId(initConfig.getAppId())
                        .showNotification(false)
                        .build());
                callInitSuccess();
            }
        }).start();
    }


}
