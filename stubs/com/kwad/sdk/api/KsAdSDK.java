// Stand-in for Kuaishou's KsAdSDK: the SDK start and its load manager.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    /** Starts the SDK; it fails when the config has no app id. */
    public static boolean init(Context context, SdkConfig config) {
        return !TextUtils.isEmpty(config.appId);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * A fixed string here, unlike Kuaishou's.
     */
    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
