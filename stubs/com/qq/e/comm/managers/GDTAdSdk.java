// Stand-in for Tencent GDT's GDTAdSdk: the SDK start.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTAdSdk {
    /** Starts the SDK; it fails when no app id is given. */
    public static boolean init(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }
}
