// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig), which can't be had here:
// the share stand-in (ShareAction) goes through the system share sheet and needs none of the keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
