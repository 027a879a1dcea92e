// Stand-in for Umeng share's platform names (com.umeng.socialize.bean.SHARE_MEDIA), which can't be had here:
// the platforms the app configures (PlatformConfig: WeChat and QQ).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
