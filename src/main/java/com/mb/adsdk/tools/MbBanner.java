/*
 * Loads one banner ad for an ad slot by fetching candidate entries from the server and trying them
 * in order until a platform loader takes over. The constructor starts the request at once, so an
 * instance loads only once. Each loader reports success directly to the caller's MbBannerListener.
 * Its failures come back through an MbListener to reloadBanner, which records the error and moves
 * to the next entry. When every entry has failed, the caller receives the error of the last one
 * tried.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.TopOnBanner;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.GdtBanner;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TtBanner;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 横幅广告
 */

public class MbBanner {

    private String adsId;//广告id
    private List<AdModelResponse.AdvsBean> adModelList;//广告集
    private AdModelResponse.AdvsBean adModel;//广告
    private int position = 0;//广告索引
    private int width;
    private Activity activity;
    private MbBannerListener mbBannerListener;

    private TtBanner mbTTBanner; //穿山甲广告
    private GdtBanner gdtBanner; //广点通广告
    private TopOnBanner topOnBanner;  //topOn广告
    private String userId;
    /**
     * These hold the last failure, and showBanner reports them once the list runs out. showBanner
     * is first entered only with a non-empty list, so at least one entry has set them before they
     * are read.
     */
    private int errorCode;
    private String errorMsg;


    public MbBanner(final Activity activity, String adsId, String userId, int width, final MbBannerListener mbBannerListener) {
        this.activity = activity;
        this.width = width;
        this.adsId = adsId;
        this.userId = userId;
        this.mbBannerListener = mbBannerListener;
        // An empty or null id is reported as code 1, and no request is made.
        if (TextUtils.isEmpty(adsId)) {
            mbBannerListener.onAdError(1, "广告id为空");
            return;
        }
        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse response) {
                adModelList = response.getAdvs();
                // A missing or empty list is reported as 401 here, so showBanner can assume at
                // least one entry.
                if (adModelList == null || adModelList.isEmpty()) {
                    mbBannerListener.onAdError(401, "无数据");
                    return;
                }
                showBanner();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                // The server's string error code is dropped, and every request failure reaches the
                // listener as code 1 with the server message.
                mbBannerListener.onAdError(1, errorMsg);
            }
        });

    }

    /**
     * Each failure path re-enters through reloadBanner, which recurses with position already
     * advanced. Every entry is therefore tried at most once per instance.
     */
    private void showBanner() {
        // Example: take two entries where the first has an unsupported plat and the second is GDT
        // without its SDK. The first pass sets (0, 不支持类型) and position 1, the second sets (0,
        // 没有优量汇集成广告) and position 2, and this check then reports that second error.
        if (position >= adModelList.size()) {
            mbBannerListener.onAdError(errorCode, errorMsg);
            return;
        }
        adModel = adModelList.get(position);
        position++;
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {   //穿山甲
            // The loader is only attempted when the platform SDK class is present; otherwise the
            // entry is skipped with code 0.
            if (CommonUtils.classExists(AdConfig.ttClassName)) {
                MbAdSdk.TtInit(new MbInitListener() {
                    @Override
                    public void success(String result) {
                        // The banner loader is built only after TT init succeeds, and an init
                        // failure skips to the next entry just like a load failure.
                        mbTTBanner = new TtBanner(activity, adsId, adModel, userId, width, mbBannerListener,
                                new MbListener() {
                                    @Override
                                    public void fail(int errorCode, String errorMsg) {
                                        reloadBanner(errorCode, errorMsg);
                                    }
                                });
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadBanner(errorCode, errorMsg);
                    }
                });
            } else {
                reloadBanner(0, "没有穿山甲集成广告");
            }
        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) { //广点通
            if (CommonUtils.classExists(AdConfig.gdtClassName)) {
                // GDT and TopOn use a plain init call guarded by MbAdSdk's static flag, and the
                // loader is built right after without waiting on a callback.
                if (!MbAdSdk.gdtInit) {
                    MbAdSdk.GdtInit();
                }
                gdtBanner = new GdtBanner(activity, adsId, adModel, userId, width,
                        mbBannerListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadBanner(errorCode, errorMsg);
                    }
                });
            } else {
                reloadBanner(0, "没有优量汇集成广告");
            }
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) { //TopOn
            if (CommonUtils.classExists(AdConfig.topOnClassName)) {
                if (!MbAdSdk.topOnInit) {
                    MbAdSdk.topOnInit();
                }
                topOnBanner = new TopOnBanner(activity, adsId, adModel,
                        userId, width, mbBannerListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadBanner(errorCode, errorMsg);
                    }
                });
            } else {
                reloadBanner(0, "没有topOn集成广告");
            }
        } else {
            reloadBanner(0, "不支持类型");
        }

    }

    /**
     * The error is stored before recursing so that showBanner can report it if this was the last
     * entry. Each call nests one level deeper instead of looping.
     */
    private void reloadBanner(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        showBanner();
    }

    /**
     * Releases the loaders built so far. The TT and TopOn views are destroyed and cleared, the GDT
     * view is destroyed, and all three loader references are dropped, so a repeat call finds
     * nothing to do.
     */
    public void isDestroy() {
        if (mbTTBanner != null) {
            if (mbTTBanner.ad != null) {
                mbTTBanner.ad.destroy();
                mbTTBanner.ad = null;
            }
            mbTTBanner = null;
        }
        if (gdtBanner != null) {
            if (gdtBanner.bannerView != null) {
                gdtBanner.bannerView.destroy();
            }
            gdtBanner = null;
        }
        if (topOnBanner != null) {
            if (topOnBanner.bannerView != null) {
                topOnBanner.bannerView.destroy();
                topOnBanner.bannerView = null;
            }
            topOnBanner = null;
        }
    }
}
