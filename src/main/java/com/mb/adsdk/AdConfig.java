package com.mb.adsdk;

/**
 * 广告SDK配置。服务端地址取自设置 "intact.api"（Java 系统属性），每次使用时读取，缺省为代码给出的地址。
 */
public class AdConfig {
    /**
     * These statics are public and mutable, so any code may reassign them.
     */
    public static String sdkVersion = "1.0.0";
    /** 广告失败后的默认倒计时（秒） */
    public static int defaultCountdown = 30;

    public static String ttClassName = "com.bytedance.sdk.openadsdk.TTAdSdk";
    public static String gdtClassName = "com.qq.e.comm.managers.GDTAdSdk";
    public static String ksClassName = "com.kwad.sdk.api.KsAdSDK";
    public static String topOnClassName = "com.anythink.core.api.ATSDK";

    /** 对象存储（替身服务使用的普通值） */
    public static String ACCESS_KEY_ID = "mb-access-key-id";
    public static String ACCESS_KEY_SECRET = "mb-access-key-secret";
    public static String BUCKET_NAME = "mb-upload";

    /**
     * Read on every call, so a change to "intact.api" affects the next URL built. The value must
     * end with "/" because paths are appended directly.
     */
    public static String baseUrl() {
        return System.getProperty("intact.api", "https://api.example/dev-api/sdk/v2/");
    }

    public static String initUrl() {
        // For example, a base ending ".../v2/" gives ".../v2/ad/init".
        return baseUrl() + "ad/init";
    }

    public static String registerUrl() {
        return baseUrl() + "ad/register";
    }

    public static String watchManUrl() {
        return baseUrl() + "ad/watchMan";
    }

    public static String unlockUrl() {
        return baseUrl() + "ad/unlock";
    }

    public static String adRequestUrl() {
        return baseUrl() + "ad/request";
    }

    public static String actionUrl() {
        return baseUrl() + "ad/action";
    }

    public static String rewardUrl() {
        return baseUrl() + "ad/reward";
    }

    public static String rewardNumberUrl() {
        return baseUrl() + "ad/rewardNumber";
    }

    /** 对象存储地址 */
    public static String ENDPOINT() {
        // Unlike the other endpoints, this has no "ad/" prefix and is just base + "oss".
        return baseUrl() + "oss";
    }
}
