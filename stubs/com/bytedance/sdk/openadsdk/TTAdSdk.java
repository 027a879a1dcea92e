// Stand-in for Pangle/CSJ's TTAdSdk: the SDK start and its ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.standin.AdStandIn;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Starts the SDK; answers on the main thread, with an error when the config has no app id. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(config.appId)) {
                callback.fail(AdStandIn.NO_SLOT_CODE, "appId为空");
                return;
            }
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
