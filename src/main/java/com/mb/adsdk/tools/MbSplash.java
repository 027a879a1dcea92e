/*
 * Fetches the ad configuration for one splash slot in the constructor, then tries its entries in
 * order, creating a platform-specific splash loader that receives the given container. A missing
 * SDK class, an unknown platform or a loader's fail callback moves on to the next entry, and when
 * no entries remain the last recorded error goes to the listener. position, errorCode and errorMsg
 * are shared by every attempt, and isDestroy drops whichever loaders were created.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.KsSplashAd;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TtSplashAd;
import com.mb.adsdk.GdtSplashAd;
import com.mb.adsdk.StringBuilderUtils;
import com.mb.adsdk.TopOnSplashAd;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class MbSplash {
    private Activity activity;
    private FrameLayout splashView;
    private TtSplashAd mbTTSplash;
    private GdtSplashAd gdtSplash;
    private TopOnSplashAd topOnSplash;
    private KsSplashAd ksSplash;
    private String adsId;
    private String userId;
    private int width;
    private int height;

    private MbSplashListener mSplashListener;

    private List<AdModelResponse.AdvsBean> advsBeans;
    private int position = 0;
    private int errorCode;
    private String errorMsg;

    /**
     * Only the Tt loader's ad is destroyed through its mediation manager; the Ks loader is dropped
     * without touching its ad, and the others only have their references cleared.
     */
    public void isDestroy() {
        if (mbTTSplash != null) {
            if (mbTTSplash.splashAd != null) {
                mbTTSplash.splashAd.getMediationManager().destroy();
                mbTTSplash.splashAd = null;
            }

            mbTTSplash = null;
        }

        if (gdtSplash != null) {
            if (gdtSplash.splashAd != null) {
                gdtSplash.splashAd = null;
            }

            gdtSplash = null;
        }

        if (ksSplash != null) {
            ksSplash = null;
        }

        if (topOnSplash != null) {
            if (topOnSplash.splashAd != null) {
                topOnSplash.splashAd = null;
            }

            topOnSplash = null;
        }
    }

    /**
     * Width and height are passed only to the Tt and TopOn loaders; the configuration request
     * starts at construction, so the listener must be ready first.
     */
    public MbSplash(Activity activity, String adsId, String userId, FrameLayout splashView, int mWidth, int mHeight, MbSplashListener mSplashListener) {
        this.activity = activity;
        this.splashView = splashView;
        this.width = mWidth;
        this.height = mHeight;
        this.adsId = adsId;
        this.userId = userId;
        this.mSplashListener = mSplashListener;

        // A zero size falls back to 1080 by 1920; any other value, including a negative one, is
        // kept as given.
        if (mWidth == 0) {
            this.width = 1080;
        }

        if (mHeight == 0) {
            this.height = 1920;
        }

        // An empty ad id reports code 1 and sends no request; the splash listener's error callback
        // carries no countdown.
        if (TextUtils.isEmpty(adsId)) {
            mSplashListener.onAdError(1, "广告id为空");
            return;
        }

        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {

            @Override
            public void success(AdModelResponse data) {
                advsBeans = data.getAdvs();

                // A null or empty entry list is reported as code 401.
                if (advsBeans == null || advsBeans.isEmpty()) {
                    mSplashListener.onAdError(401, "无数据");
                    return;
                }

                System.out.println("开屏请求接口成功");

                showSplash();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                mSplashListener.onAdError(1, errorMsg);
            }
        });
    }

    /**
     * Stores the failure so that the final error, once entries run out, describes the last entry
     * tried.
     */
    private void reloadSplash(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;

        showSplash();
    }

    private void showSplash() {
        // The list is non-empty on the first call, so this branch is only reached through
        // reloadSplash after a recorded failure.
        if (position >= advsBeans.size()) {
            mSplashListener.onAdError(errorCode, errorMsg);
            return;
        }

        System.out.println(StringBuilderUtils.newBuilder("开屏请求").append(position).toString());

        AdModelResponse.AdvsBean advsBean = advsBeans.get(position);
        // Advanced before loading so a failing entry is never retried; each entry is tried at most
        // once per instance.
        position++;

        if (advsBean.getPlat() == AdEnum.Pangolin.getCode() || advsBean.getPlat() == AdEnum.GroMore.getCode()) {

            if (!CommonUtils.classExists(AdConfig.ttClassName)) {
                reloadSplash(0, "没有穿山甲集成广告");
                return;
            }

            // The Tt loader is created only once init succeeds; an init failure counts as this
            // entry failing.
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String data) {
                    mbTTSplash = new TtSplashAd(activity, adsId, advsBean, userId, width, height, splashView, mSplashListener, new MbListener() {
                        @Override
                        public void fail(int errorCode, String errorMessage) {

                            reloadSplash(errorCode, errorMessage);
                        }
                    });
                }

                @Override
                public void fail(final int errorCode, final String errorMessage) {
                    reloadSplash(errorCode, errorMessage);
                }
            });

        } else if (advsBean.getPlat() == AdEnum.Translate.getCode() || advsBean.getPlat() == AdEnum.TranslateG.getCode()) {

            if (!CommonUtils.classExists(AdConfig.gdtClassName)) {
                reloadSplash(0, "没有优量汇集成广告");
                return;
            }

            // The other platforms are initialised here when their flag is false, then their loader
            // is created at once.
            if (!MbAdSdk.gdtInit) {

                MbAdSdk.GdtInit();
            }

            gdtSplash = new GdtSplashAd(activity, adsId, advsBean, userId, splashView, mSplashListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {

                    reloadSplash(errorCode, errorMessage);
                }
            });

        } else if (advsBean.getPlat() == AdEnum.KuaiS.getCode()) {

            if (!CommonUtils.classExists(AdConfig.ksClassName)) {
                reloadSplash(0, "没有快手集成广告");
                return;
            }

            if (!MbAdSdk.kuaisInit) {

                MbAdSdk.KuaiSInit();
            }

            ksSplash = new KsSplashAd(activity, adsId, advsBean, userId, splashView, mSplashListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {
                    reloadSplash(errorCode, errorMessage);
                }
            });

        } else if (advsBean.getPlat() == AdEnum.TopOn.getCode()) {

            if (!CommonUtils.classExists(AdConfig.topOnClassName)) {
                reloadSplash(0, "没有topon集成广告");
                return;
            }

            if (!MbAdSdk.topOnInit) {

                MbAdSdk.topOnInit();
            }

            topOnSplash = new TopOnSplashAd(activity, adsId, advsBean, userId, width, height, splashView, mSplashListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMessage) {

                    reloadSplash(errorCode, errorMessage);
                }
            });

        } else {

            // An unknown platform code is skipped with code 0 and a message that carries the code.
            reloadSplash(0, StringBuilderUtils.newBuilder("未找到对应广告实现：").append(advsBean.getPlat()).toString());
        }
    }
}
