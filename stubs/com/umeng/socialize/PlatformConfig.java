// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig), which can't be had here:
// nothing shares through Umeng (the share popup offers report, like and not interested), so the keys
// have no use.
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
