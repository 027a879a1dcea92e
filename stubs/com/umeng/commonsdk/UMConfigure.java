// Stand-in for Umeng's common SDK entry (com.umeng.commonsdk.UMConfigure), which can't be had here:
// there is no Umeng service to report to, so set-up has nothing to do.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
