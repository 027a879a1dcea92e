// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which can't be had here: there is no
// analytics service to send page visits or sign-ins to, so the calls have nothing to do.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String id) {
    }
}
