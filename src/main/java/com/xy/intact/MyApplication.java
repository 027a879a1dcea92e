package com.xy.intact;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.tools.MbAdSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xy.intact.activities.FlashActivity;
import com.xy.intact.activities.SplashActivity;
import com.xy.intact.utils.PushHelper;
import com.xy.intact.utils.SpfUtils;

import unnamed.Constants;
import unnamed.SpfKeys;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static IWXAPI wxApi;
    // FlashActivity waits for this; it is set also when the ad SDK fails to start
    public static volatile boolean isMbSdkInitialized;
    // The content SDK (HomePageActivity, PangFragment)
    public static volatile boolean isDpSdkInitialized;
    /**
     * Set at the same moment as isDpSdkInitialized in initSdk, before the ad SDK has answered.
     */
    public static volatile boolean initialized;
    /**
     * Makes initSdk run at most once per process.
     */
    public boolean sdkStarted;
    /**
     * Activities that are started but not yet stopped. Zero means no screen is visible.
     */
    public int startedActivities;
    /**
     * False at launch, so a cold start never opens the hot splash. Only a return from the
     * background does.
     */
    public boolean inBackground;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before anything else, so getInstance, getApp and getContext already return this
        // object during the calls below.
        instance = this;
        super.onCreate();
        PushHelper.preInit(this);
        // Registered on every start, even before consent, so the started-activity count is right
        // from the first screen.
        registerActivityLifecycleCallbacks(new ForegroundWatcher());
        // A process can be restored into any screen, so the SDKs start here once privacy was agreed
        if (SpfUtils.getBoolean(SpfKeys.PRIVACY_AGREED)) {
            initSdk();
        }
    }

    /**
     * Starts the SDKs after privacy consent. FlashActivity calls it on every start, so only the
     * first call does anything.
     */
    public void initSdk() {
        if (sdkStarted) {
            return;
        }
        // Set before the work starts, so a repeat call returns at once even if a step below
        // throws.
        sdkStarted = true;
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, true);
        wxApi.registerApp(Constants.WEIXIN_APP_ID);
        PushHelper.init(this);
        // Marked ready straight away, with no callback to wait for.
        isDpSdkInitialized = true;
        initialized = true;
        MbAdSdk.init(this, new MbInitListener() {
            @Override
            public void success(String msg) {
                isMbSdkInitialized = true;
            }

            @Override
            public void fail(int code, String msg) {
                // Also set on failure, so screens that wait on this flag are not held forever.
                isMbSdkInitialized = true;
            }
        });
    }

    /**
     * Starts the hot splash when the app comes back to the foreground, unless SPLASH_OFF is set.
     */
    public class ForegroundWatcher implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            // Only the first activity started after a real stop to the background counts as a
            // return.
            if (startedActivities == 1 && inBackground) {
                inBackground = false;
                // No hot splash is stacked on top of the splash screens themselves.
                if (!(activity instanceof FlashActivity) && !(activity instanceof SplashActivity)
                        && !SpfUtils.getBoolean(SpfKeys.AD_DISABLED)) {
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            // A stop caused by rotation or another configuration change does not count as going to
            // the background.
            if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                inBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
