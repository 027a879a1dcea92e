// Stand-in for Umeng share's platform names (com.umeng.socialize.bean.SHARE_MEDIA), which can't be had here:
// the app's share listener only receives them and nothing shares through Umeng, so no platform is named.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
