// Stand-in for Umeng one-key (carrier) login (com.umeng.umverify.UMVerifyHelper), which can't be had here.
// The environment check passes when the phone has a ready SIM ("600024", else "600008"); getLoginToken
// shows the stand-in login page (view.UMLoginPage) and answers "600001"; its login button (privacy box
// ticked) answers "600000" with a token made for that call: the SIM's number (read from the phone, or
// made from the device id when the phone doesn't tell it), a "-", and 32 random hex digits, for the
// server to turn into the account of that number. Leaving the page answers the failure "700000".
// Answers reach the listener on the main thread, as JSON of model.UMTokenRet.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.umeng.umverify.view.UMLoginPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class UMVerifyHelper {
    private final Context context;
    private final UMTokenResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMAuthUIConfig uiConfig;
    private UMAuthUIControlClickListener clickListener;
    private UMLoginPage page;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A helper for this screen and listener; its page belongs to it alone. */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    /** The app's key for the carrier service; the stand-in has no service to show it to. */
    public void setAuthSDKInfo(String info) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        clickListener = listener;
    }

    /**
     * The type is ignored and every type gets the same SIM check, while the carrier SDK checks for
     * the service type asked.
     */
    public void checkEnvAvailable(int type) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final boolean simReady = telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
        mainHandler.post(() -> {
            if (simReady) {
                listener.onTokenSuccess(new UMTokenRet("600024", "终端支持认证", null).toJson());
            } else {
                listener.onTokenFailed(new UMTokenRet("600008", "无可用的SIM卡", null).toJson());
            }
        });
    }

    /**
     * timeoutMs is ignored and the page stays until the user acts, while the carrier SDK fails the
     * request when no token comes in time.
     */
    public void getLoginToken(final Context pageContext, int timeoutMs) {
        final String number = phoneNumber();
        String masked = number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number;
        if (page != null) {
            page.dismiss();
        }
        page = new UMLoginPage(pageContext, uiConfig, xmlConfigs, masked, new UMLoginPage.Callback() {
            @Override
            public void onLogin() {
                String token = number + "-" + UUID.randomUUID().toString().replace("-", "");
                listener.onTokenSuccess(new UMTokenRet("600000", "获取token成功", token).toJson());
            }

            @Override
            public void onPrivacyChanged(boolean checked) {
                if (clickListener != null) {
                    clickListener.onClick("700003", pageContext, "{\"isChecked\":" + checked + "}");
                }
            }
        });
        page.setOnCancelListener(dialog -> listener.onTokenFailed(new UMTokenRet("700000", "用户取消登录", null).toJson()));
        page.show();
        listener.onTokenSuccess(new UMTokenRet("600001", "唤起授权页成功", null).toJson());
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private String phoneNumber() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = telephony.getLine1Number();
        } catch (SecurityException e) {
            // Without the phone permission the number comes from the device id below.
        }
        if (TextUtils.isEmpty(number)) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            number = "13" + String.format(Locale.US, "%09d", (String.valueOf(deviceId).hashCode() & 0x7fffffff) % 1000000000);
        }
        return number;
    }
}
