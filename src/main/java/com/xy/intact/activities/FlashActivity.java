/*
 * Runs the launch sequence of privacy consent, SDK setup, a server config fetch, device
 * registration and a splash ad, then moves on to MainActivity. initView either shows PrivacyDialog
 * and waits for its confirm, storing the agreement, or goes straight on; both paths call initSdk
 * and then requestVersionConfig. A successful config response stores the ad and piggy flags
 * through SpfUtils before the splash loads, and loadSplashAd reads AD_DISABLED back. The config
 * failure, the ads-off case and the splash's dismiss and error all end in goToMain, whose
 * wentToMain flag lets MainActivity start only once.
 */
package com.xy.intact.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbSplash;
import com.mb.adsdk.tools.MbVolcano;
import com.xy.intact.MyApplication;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityFlashBinding;
import com.xy.intact.networds.responses.VersionResponse;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import unnamed.AdConfig;
import unnamed.AppApi;
import unnamed.PrivacyDialog;
import unnamed.ResponseCallback;
import unnamed.SpfKeys;

public class FlashActivity extends BaseActivity<ActivityFlashBinding> {

    /**
     * Non-null only after loadSplashAd has built the splash, which onDestroy checks before calling
     * isDestroy.
     */
    public MbSplash splashAd;
    /**
     * Bound to the main looper, so the delayed retries of requestVersionConfig run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first goToMain call so that any later callback finds it true and returns at once.
     */
    public boolean wentToMain;

    @Override
    public void initView() {
        if (!SpfUtils.getBoolean(SpfKeys.PRIVACY_AGREED)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOnConfirmListener(() -> {
                SpfUtils.putBoolean(SpfKeys.PRIVACY_AGREED, true);
                MyApplication.getInstance().initSdk();
                requestVersionConfig();
            });
            dialog.show();
        } else {
            MyApplication.getInstance().initSdk();
            requestVersionConfig();
        }
    }

    public final void requestVersionConfig() {
        // Retry until the application has finished its SDK setup
        if (!MyApplication.isMbSdkInitialized) {
            // Re-posts itself every 1000 ms while the flag is false, with no cap on the number of
            // retries.
            handler.postDelayed(this::requestVersionConfig, 1000L);
            return;
        }
        AppApi.fetchAppConfig(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(VersionResponse result, String message) {
                // Only an isAd of exactly 1 keeps ads on; any other value, such as 0 or 2, stores
                // AD_DISABLED as true.
                SpfUtils.putBoolean(SpfKeys.AD_DISABLED, result.getIsAd() != 1);
                // HIDE_PIGGY is true only when isHidePiggy is exactly 1.
                SpfUtils.putBoolean(SpfKeys.HIDE_PIGGY, result.getIsHidePiggy() == 1);

                // The registration status is ignored, so the splash is loaded whether the
                // registration succeeded or not.
                MbVolcano.getInstance().RegisterDevice(FlashActivity.this, new MbWatchManListener() {
                    @Override
                    public void result(Boolean status) {
                        loadSplashAd();
                    }
                });
            }

            // On failure the app goes on to the main screen with the settings stored last time,
            // so the splash screen does not stay up.
            @Override
            public void failed(String errorCode, String errorMessage) {
                goToMain();
            }
        });
    }


    public final void loadSplashAd() {
        // Ads switched off by the server config: go straight to the main screen
        if (SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
            goToMain();
            return;
        }
        final String userId = SpfUtils.getString(SpfKeys.USER_ID);
        // The splash is given the full screen width and height and is shown inside contentFrame,
        // with the stored user id passed along.
        splashAd = new MbSplash(
                FlashActivity.this,
                AdConfig.SPLASH_AD_ID,
                userId,
                binding.contentFrame,
                ToolUtils.getScreenWidth(false),
                ToolUtils.getScreenHeight(false),
                new MbSplashListener() {
                    @Override
                    public void onAdLoad() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdDismiss() {
                        // Both dismiss and error end in goToMain, so the splash never blocks the
                        // app; goToMain starts MainActivity only once.
                        goToMain();
                    }

                    @Override
                    public void onAdError(int code, String msg) {
                        goToMain();
                    }
                });
    }

    public final void goToMain() {
        if (wentToMain) return;
        wentToMain = true;
        startActivity(new Intent(FlashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public ActivityFlashBinding createBinding() {
        return ActivityFlashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when loadSplashAd never built an ad, for example when ads were off or the flow
        // went to the main screen early.
        if (splashAd != null) splashAd.isDestroy();
    }
}
