/*
 * Loads one full-screen ad by trying, in order, the platform entries fetched for an ad id, then
 * shows or releases it on request. The constructor requests the list through ApiClient. On
 * success, loadFullScreen builds the wrapper for the entry at position. Every failure path goes
 * through reloadFullScreen, which records the error and moves to the next entry. When the list
 * runs out, the last recorded error goes to the listener with the response countdown. Callers
 * construct first, call showFullScreen once an ad is ready, and call isDestroy when done.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.GdtFullScreenAd;
import com.mb.adsdk.KsFullScreenAd;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TopOnFullScreenAd;
import com.mb.adsdk.TtFullScreenAd;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 全屏广告
 */
public class MbFullScreen {
    private Activity activity;
    private String adsId, userId;
    private MbInsertListener mbInsertListener;
    /**
     * Wrappers for the four platforms; each stays null until its branch in loadFullScreen runs,
     * which is how showFullScreen and isDestroy tell which ones exist.
     */
    private TtFullScreenAd mbTTFullScreen;
    private GdtFullScreenAd gdtFullScreen;
    private KsFullScreenAd ksFullScreen;
    private TopOnFullScreenAd topOnFullScreen;
    /**广告列表**/
    private List<AdModelResponse.AdvsBean> advsBeans;
    /**循环下标**/
    private int position = 0;
    /**当前广告配置**/
    private AdModelResponse.AdvsBean adModel;
    /**错误码**/
    private int errorCode;
    /**错误信息**/
    private String errorMsg;
    /**adid请求结果**/
    private AdModelResponse adModelResponse;

    public MbFullScreen(Activity activity, String adsId, String userId, MbInsertListener mbInsertListener) {
        this.activity = activity;
        this.adsId = adsId;
        this.userId = userId;
        this.mbInsertListener = mbInsertListener;
        // TextUtils.isEmpty also covers null, so a missing id skips the network request and
        // reports code 1 with the default countdown.
        if (TextUtils.isEmpty(adsId)) {
            mbInsertListener.onAdError(1, "广告id为空", AdConfig.defaultCountdown);
            return;
        }
        // The list arrives through this callback; any request failure is reported as code 1,
        // whatever code string the request returned.
        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void failed(String code, String msg) {
                mbInsertListener.onAdError(1, msg, AdConfig.defaultCountdown);
            }

            @Override
            public void success(AdModelResponse result) {
                adModelResponse = result;
                advsBeans = result.getAdvs();
                // A null or empty list reports 401 with countdown 0, which also guarantees that
                // the first loadFullScreen call finds position 0 inside the list.
                if (advsBeans == null || advsBeans.isEmpty()) {
                    mbInsertListener.onAdError(401, "无数据", 0);
                    return;
                }
                loadFullScreen();
            }
        });

    }

    /**
     * 请求全屏广告数据
     */
    private void loadFullScreen() {
        // After the first call this is reached only through reloadFullScreen, so errorCode and
        // errorMsg hold the last entry's failure. Example: with two entries, the first lacks its
        // SDK class and records (0, message), then the second's wrapper fails with code 5.
        // Position reaches 2, which equals size, and onAdError receives 5 with the response
        // countdown.
        if (position >= advsBeans.size()) {
            mbInsertListener.onAdError(errorCode, errorMsg, adModelResponse.getCountdown());
            return;
        }
        adModel = advsBeans.get(position);
        // Advancing before the attempt means a failure callback, whether immediate or later, moves
        // on to the next entry instead of retrying this one.
        position++;
        // Pangolin and GroMore entries share one wrapper, which is built only after the
        // asynchronous MbAdSdk.TtInit reports success.
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {
            //穿山甲
            if (!CommonUtils.classExists(AdConfig.ttClassName)) {
                reloadFullScreen(0, "没有穿山甲集成广告");
                return;
            }
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String result) {
                    mbTTFullScreen = new TtFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                            new MbListener() {
                                @Override
                                public void fail(int errorCode, String errorMsg) {
                                    reloadFullScreen(errorCode, errorMsg);
                                }
                            });
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadFullScreen(errorCode, errorMsg);
                }
            });

        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {
            //优量汇
            if (!CommonUtils.classExists(AdConfig.gdtClassName)) {
                reloadFullScreen(0, "没有优量汇集成广告");
                return;
            }
            // GDT, KuaiS and TopOn are initialised in line, guarded by MbAdSdk flags, before their
            // wrapper is built.
            if (!MbAdSdk.gdtInit)
            MbAdSdk.GdtInit();
            gdtFullScreen = new GdtFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadFullScreen(errorCode, errorMsg);
                        }
                    });

        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) {
            //快手
            if (!CommonUtils.classExists(AdConfig.ksClassName)) {
                reloadFullScreen(0, "没有快手集成广告");
                return;
            }
            if (!MbAdSdk.kuaisInit)
            MbAdSdk.KuaiSInit();
            ksFullScreen = new KsFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadFullScreen(errorCode, errorMsg);
                        }
                    });
        }else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {
            //topon
            if (!CommonUtils.classExists(AdConfig.topOnClassName)) {
                reloadFullScreen(0, "没有topon集成广告");
                return;
            }
            if (!MbAdSdk.topOnInit)
            MbAdSdk.topOnInit();
            topOnFullScreen = new TopOnFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadFullScreen(errorCode, errorMsg);
                        }
                    });
        } else {
            // An unrecognised platform code counts as a failure with code 0, so the walk
            // continues.
            reloadFullScreen(0, "不支持广告类型");
        }
    }

    /**
     * 递归获取全屏广告
     */
    private void reloadFullScreen(int errorCode, String errorMsg) {
        // Stores the error for the final report, then calls loadFullScreen again; when failures
        // are reported synchronously, the stack grows by one frame per entry tried.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        loadFullScreen();
    }


    /**
     * 展示全屏广告
     */
    public void showFullScreen() {
        // Calls show on each wrapper whose ad object is present, using the stored activity; before
        // any ad has loaded, nothing happens.
        if (mbTTFullScreen != null && activity != null && mbTTFullScreen.videoAd != null)
            mbTTFullScreen.videoAd.showFullScreenVideoAd(activity);
        if (gdtFullScreen != null && activity != null && gdtFullScreen.interstitialAd != null)
            gdtFullScreen.interstitialAd.showFullScreenAD(activity);
        if (ksFullScreen != null && activity != null && ksFullScreen.fullScreenVideoAd != null)
            ksFullScreen.fullScreenVideoAd.showFullScreenVideoAd(activity,ksFullScreen.videoPlayConfig);
        if (topOnFullScreen != null && activity != null && topOnFullScreen.interstitialAd != null)
            topOnFullScreen.interstitialAd.show(activity);
    }

    /**
     * 销毁广告
     */
    public void isDestroy() {
        // Only the GDT ad gets an explicit destroy call; the other wrappers just drop their ad
        // reference. Afterwards every wrapper field is null, so showFullScreen does nothing.
        if (mbTTFullScreen != null) {
            if (mbTTFullScreen.videoAd != null) {
                mbTTFullScreen.videoAd = null;
            }
            mbTTFullScreen = null;
        }
        if (gdtFullScreen != null) {
            if (gdtFullScreen.interstitialAd != null) {
                gdtFullScreen.interstitialAd.destroy();
            }
            gdtFullScreen = null;
        }
        if (ksFullScreen != null) {
            if (ksFullScreen.fullScreenVideoAd != null) {
                ksFullScreen.fullScreenVideoAd = null;
            }
            ksFullScreen = null;
        }
        if (topOnFullScreen != null) {
            if (topOnFullScreen.interstitialAd != null) {
                topOnFullScreen.interstitialAd = null;
            }
            topOnFullScreen = null;
        }

    }
}
