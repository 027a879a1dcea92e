/*
 * Loads an interstitial ad by trying, in order, the platform entries that ApiClient returns for an
 * ad id, and exposes showing and releasing it. The constructor fetches the list, and loadInsert
 * builds a wrapper for the entry at position. Every failure goes through reloadInsert to the next
 * entry: a missing SDK class, a failed init, an unsupported platform or a wrapper's fail callback.
 * Once the list is exhausted, the last stored error reaches the listener with the response
 * countdown. Pangolin and TopOn entries reuse the full-screen wrapper types, while GDT and KuaiS
 * use interstitial-specific ones.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.GdtInsertAd;
import com.mb.adsdk.KsInsertAd;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TopOnFullScreenAd;
import com.mb.adsdk.TtFullScreenAd;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 插屏广告
 */
public class MbInsert {
    private Activity activity;
    private String adsId, userId;
    private MbInsertListener mbInsertListener;
    /**
     * One slot per platform; a slot is non-null only after its branch in loadInsert has run, and
     * showInsert and isDestroy test all four.
     */
    private TtFullScreenAd mbTTFullScreen;
    private GdtInsertAd gdtInsert;
    private KsInsertAd ksInsert;
    private TopOnFullScreenAd topOnFullScreen;
    /**
     * 广告列表
     **/
    private List<AdModelResponse.AdvsBean> advsBeans;
    /**
     * 循环下标
     **/
    private int position = 0;
    /**
     * 当前广告配置
     **/
    private AdModelResponse.AdvsBean adModel;
    /**
     * 错误码
     **/
    private int errorCode;
    /**
     * 错误信息
     **/
    private String errorMsg;
    /**
     * adid请求结果
     **/
    private AdModelResponse adModelResponse;

    public MbInsert(Activity activity, String adsId, String userId, MbInsertListener mbInsertListener) {
        this.activity = activity;
        this.adsId = adsId;
        this.userId = userId;
        this.mbInsertListener = mbInsertListener;
        // A null or empty id reports code 1 with the default countdown and never starts the
        // request.
        if (TextUtils.isEmpty(adsId)) {
            mbInsertListener.onAdError(1, "广告id为空", AdConfig.defaultCountdown);
            return;
        }
        // The callback fills adModelResponse and advsBeans, which loadInsert reads on every
        // attempt; a request failure always maps to code 1.
        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void failed(String code, String msg) {
                mbInsertListener.onAdError(1, msg, AdConfig.defaultCountdown);
            }

            @Override
            public void success(AdModelResponse result) {
                adModelResponse = result;
                advsBeans = result.getAdvs();
                // A null or empty list stops with 401 and countdown 0, so loadInsert is only
                // entered with at least one entry.
                if (advsBeans == null || advsBeans.isEmpty()) {
                    mbInsertListener.onAdError(401, "无数据", 0);
                    return;
                }
                loadInsert();
            }
        });

    }

    /**
     * 请求插屏广告数据
     */
    private void loadInsert() {
        // On the first call position is 0 and the list is non-empty, so this branch is reached
        // only via reloadInsert. Example: with three entries that each fail, position goes 1, 2,
        // 3, and at 3 the third failure's code and message are reported.
        if (position >= advsBeans.size()) {
            mbInsertListener.onAdError(errorCode, errorMsg, adModelResponse.getCountdown());
            return;
        }
        adModel = advsBeans.get(position);
        // Incremented before the attempt, so a later fail callback from this entry continues from
        // the following one.
        position++;
        // Pangolin and GroMore share the full-screen wrapper; it is created inside the success
        // callback of the asynchronous init, and an init failure skips to the next entry.
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {
            //穿山甲
            if (!CommonUtils.classExists(AdConfig.ttClassName)) {
                reloadInsert(0, "没有穿山甲集成广告");
                return;
            }
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String result) {
                    mbTTFullScreen = new TtFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                            new MbListener() {
                                @Override
                                public void fail(int errorCode, String errorMsg) {
                                    reloadInsert(errorCode, errorMsg);
                                }
                            });
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInsert(errorCode, errorMsg);
                }
            });

        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {
            //优量汇
            if (!CommonUtils.classExists(AdConfig.gdtClassName)) {
                reloadInsert(0, "没有优量汇集成广告");
                return;
            }
            // The flags in MbAdSdk keep the GDT, KuaiS and TopOn SDKs from being initialised twice
            // across ad objects.
            if (!MbAdSdk.gdtInit)
                MbAdSdk.GdtInit();
            gdtInsert = new GdtInsertAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadInsert(errorCode, errorMsg);
                        }
                    });

        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) {
            //快手
            if (!CommonUtils.classExists(AdConfig.ksClassName)) {
                reloadInsert(0, "没有快手集成广告");
                return;
            }
            if (!MbAdSdk.kuaisInit)
                MbAdSdk.KuaiSInit();
            ksInsert = new KsInsertAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadInsert(errorCode, errorMsg);
                        }
                    });
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {
            //topon
            if (!CommonUtils.classExists(AdConfig.topOnClassName)) {
                reloadInsert(0, "没有topon集成广告");
                return;
            }
            if (!MbAdSdk.topOnInit)
                MbAdSdk.topOnInit();
            topOnFullScreen = new TopOnFullScreenAd(activity, adsId, adModel, userId, mbInsertListener,
                    new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadInsert(errorCode, errorMsg);
                        }
                    });
        } else {
            // Unknown platform codes record code 0 and move on, like a missing SDK.
            reloadInsert(0, "不支持广告");
        }
    }

    /**
     * 递归获取插屏广告
     */
    private void reloadInsert(int errorCode, String errorMsg) {
        // Recording the error before recursing is what lets loadInsert report the last failure
        // once the list is exhausted.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        loadInsert();
    }


    /**
     * 展示插屏广告
     */
    public void showInsert() {
        // Shows through each wrapper whose ad object is present, using the stored activity; the
        // KuaiS call also passes the play configuration kept by its wrapper.
        if (mbTTFullScreen != null && activity != null && mbTTFullScreen.videoAd != null)
            mbTTFullScreen.videoAd.showFullScreenVideoAd(activity);
        // The GDT ad is shown only when isValid reports it usable; either way, a status line is
        // printed to standard output.
        if (gdtInsert != null && activity != null && gdtInsert.interstitialAd != null) {
            if (gdtInsert.interstitialAd.isValid()) {
                gdtInsert.interstitialAd.show(activity);
                System.out.println("插屏有效");
            } else {
                System.out.println("插屏无效");
            }
        }
        if (ksInsert != null && activity != null && ksInsert.interstitialAd != null) // 调用广告对象的 showInterstitialAd 方法展示广告
            ksInsert.interstitialAd.showInterstitialAd(activity, ksInsert.playConfig);

        if (topOnFullScreen != null && activity != null && topOnFullScreen.interstitialAd != null)
            topOnFullScreen.interstitialAd.show(activity);
    }

    /**
     * 销毁广告
     */
    public void isDestroy() {
        // Only the GDT interstitial is explicitly destroyed; the rest are released by nulling
        // references, after which showInsert has nothing to show.
        if (mbTTFullScreen != null) {
            if (mbTTFullScreen.videoAd != null) {
                mbTTFullScreen.videoAd = null;
            }
            mbTTFullScreen = null;
        }
        if (gdtInsert != null) {
            if (gdtInsert.interstitialAd != null) {
                gdtInsert.interstitialAd.destroy();
            }
            gdtInsert = null;
        }

        if (ksInsert != null) {
            if (ksInsert.interstitialAd != null) {
                ksInsert.interstitialAd = null;
            }
            ksInsert = null;
        }
        if (topOnFullScreen != null) {
            if (topOnFullScreen.interstitialAd != null) {
                topOnFullScreen.interstitialAd = null;
            }
            topOnFullScreen = null;
        }

    }
}
