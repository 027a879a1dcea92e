package com.mb.adsdk.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdInitResponse;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 广告SDK初始化：设备信息、后台初始化（各广告平台的应用id）、各平台SDK的初始化
 */
public class MbAdSdk {
    /**
     * Holds the application context, so keeping it in a static does not pin an Activity.
     */
    public static Context mContext;
    public static String mbAppId;
    public static String mChannelId = "official";
    public static String mAid;
    public static String mbVersionId;
    public static String androidId;
    public static String mImei;
    public static String macAddress;
    public static String mOaid;
    public static String mAppVersion;
    public static String netType;
    public static String operatorName;
    public static String uuid;
    public static boolean mbIsLog;
    public static boolean ttInit;
    public static boolean gdtInit;
    public static boolean kuaisInit;
    public static boolean topOnInit;
    /** 后台下发的各平台应用id */
    public static AdInitResponse.DataBean initData = new AdInitResponse.DataBean();

    /**
     * Device info is read synchronously; listener hears only after the server replies.
     */
    public static void init(Context context, final MbInitListener listener) {
        mContext = context.getApplicationContext();
        mbAppId = context.getPackageName();
        // If the package lookup fails, mAppVersion and mbVersionId stay null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mAppVersion = info.versionName;
            mbVersionId = String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        androidId = DeviceUtils.getAndroidID(context);
        mImei = DeviceUtils.getImei(context);
        netType = DeviceUtils.getNetType(context);
        operatorName = DeviceUtils.getOperatorName(context);
        new ApiClient(mContext, new ResultCallback<AdInitResponse.DataBean>() {
            @Override
            public void success(AdInitResponse.DataBean data) {
                // A null payload keeps the previous initData, and success is still reported.
                if (data != null) {
                    initData = data;
                }
                listener.success("初始化成功");
            }

            @Override
            public void failed(String code, String msg) {
                // The server's code string is dropped, so the caller always receives 1.
                listener.fail(1, msg);
            }
        });
    }

    /**
     * initData must already hold the app id, so this is meant to run after init succeeds.
     */
    public static void TtInit(final MbInitListener listener) {
        // ttInit turns true only in the success callback, so a second call made while the first is
        // pending starts another init.
        if (ttInit) {
            listener.success("穿山甲已初始化");
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder().appId(initData.getTtAppId()).build();
        TTAdSdk.init(mContext, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                ttInit = true;
                listener.success("穿山甲初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                listener.fail(code, msg);
            }
        });
    }

    /**
     * No guard here: every call re-initializes, and gdtInit turns true even when the app id is
     * null.
     */
    public static void GdtInit() {
        GDTAdSdk.init(mContext, initData.getGdtAppId());
        gdtInit = true;
    }

    public static void KuaiSInit() {
        // As with GdtInit, kuaisInit is set without checking the result.
        KsAdSDK.init(mContext, new SdkConfig.Builder().appId(initData.getKsAppId()).showNotification(true).build());
        kuaisInit = true;
    }

    public static void topOnInit() {
        ATSDK.init(mContext, initData.getTopOnAppId(), initData.getTopOnAppKey());
        topOnInit = true;
    }
}
