package com.mb.adsdk.tools;

import android.app.Activity;
import android.os.Build;

import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.networks.ApiClient;

/**
 * 风控检测（注册、登录、活动、提现）。结果 false 表示通过；没有监听时结果被丢弃。
 */
public class MbVolcano {

    /**
     * Created on the first call and kept for the life of the process.
     */
    private static MbVolcano instance;

    public static synchronized MbVolcano getInstance() {
        if (instance == null) {
            instance = new MbVolcano();
        }
        return instance;
    }

    /** 设备指纹 */
    private String getToken(Activity activity) {
        // The Android ID joined with the build fingerprint and hashed, so one device on one system
        // build sends the same token on every call.
        return CommonUtils.md5(DeviceUtils.getAndroidID(activity) + Build.FINGERPRINT);
    }

    /**
     * ApiClient always gets a listener. A null listener is replaced by a no-op, and the check
     * result is then dropped.
     */
    private MbWatchManListener orIgnore(MbWatchManListener listener) {
        if (listener != null) {
            return listener;
        }
        return new MbWatchManListener() {
            @Override
            public void result(Boolean isReach) {
            }
        };
    }

    public void RegisterDevice(Activity activity, MbWatchManListener listener) {
        new ApiClient(activity, getToken(activity), "register", 4, orIgnore(listener));
    }

    public void LoginDevice(Activity activity, String accountType, String openid, MbWatchManListener listener) {
        // A login has no amount, so that argument is an empty string.
        new ApiClient(activity, getToken(activity), AntiEnum.Login.getCode(), accountType, openid, "", orIgnore(listener));
    }

    public void activityDevice(Activity activity, String method, String activityType, String activityId, MbWatchManListener listener) {
        // No account type is sent for activities. The other arguments keep the same order as in
        // login and withdrawal.
        new ApiClient(activity, getToken(activity), method, "", activityType, activityId, orIgnore(listener));
    }

    public void withdrawDevice(Activity activity, String accountType, String openId, String amount, MbWatchManListener listener) {
        new ApiClient(activity, getToken(activity), AntiEnum.Withdrawal.getCode(), accountType, openId, amount, orIgnore(listener));
    }
}
