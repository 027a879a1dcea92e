package com.mb.adsdk.tools;

import android.content.Context;
import android.text.TextUtils;

import com.mb.adsdk.networks.ApiClient;

public class MbOther {

    /**
     * An empty appid skips registration without any callback.
     */
    public static void MbRegister(Context context, String appid) {
        if (TextUtils.isEmpty(appid)) {
            return;
        }

        new ApiClient(context, appid);
    }
}
