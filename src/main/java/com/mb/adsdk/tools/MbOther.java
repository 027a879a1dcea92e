package com.mb.adsdk.tools;

import android.content.Context;
import android.text.TextUtils;

import com.mb.adsdk.networks.ApiClient;

public class MbOther {

    /**
     * An empty userId skips registration without any callback.
     */
    public static void MbRegister(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        new ApiClient(context, userId);
    }
}
