// Stand-in for TopOn's ATSDK: the SDK start.
package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;

public class ATSDK {
    /** Starts the SDK; it fails when the app id or key is missing. */
    public static boolean init(Context context, String appId, String appKey) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }
}
