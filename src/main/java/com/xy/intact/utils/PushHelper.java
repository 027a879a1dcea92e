/*
 * Sets up the Umeng analytics and share SDKs from keys in Constants; preInit takes the app key and
 * a fixed literal, and init repeats both before registering share platform settings.
 */
package com.xy.intact.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import unnamed.Constants;

/**
 * 描述 : 友盟初始化
 */
public class PushHelper {
    public static void init(Context context) {
        UMConfigure.init(context, Constants.UMENG_APP_KEY, "455416128299208704", UMConfigure.DEVICE_TYPE_PHONE, "");//appkey渠道
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PlatformConfig.setWeixin(Constants.WEIXIN_APP_ID, Constants.WEIXIN_APP_SECRET);
        // Both share platforms get the package name plus ".fileprovider" as their file provider
        // authority, which has to match a provider the app declares.
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_KEY);
        PlatformConfig.setQQFileProvider(context.getPackageName() + ".fileprovider");

    }


    /**
     * 预初始化
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, Constants.UMENG_APP_KEY, "455416128299208704");//appkey渠道
    }
}
