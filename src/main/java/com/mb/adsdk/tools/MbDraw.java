/*
 * Loads one draw-style video ad for an ad slot. The constructor fetches candidate entries from the
 * server, and showDraw walks them in order, handing each to the TT, GDT or Kuaishou loader
 * according to its plat code. Success goes from the loader straight to the caller's
 * MbDrawListener. Failures return through an MbListener to reloadDraw, which saves the error and
 * tries the next entry. After the last entry fails, its error is what the caller receives.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.TtDraw;
import com.mb.adsdk.KsDraw;
import com.mb.adsdk.GdtDraw;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 信息流视频广告
 */

public class MbDraw {

    private String adsId;//广告id
    private List<AdModelResponse.AdvsBean> adModelList;//广告集
    private AdModelResponse.AdvsBean advsBean;//广告
    private int position = 0;//广告索引
    private int width;
    /**
     * Height is passed only to the TT loader; the GDT and Kuaishou loaders get neither width nor
     * height.
     */
    private int height = 0;
    private Activity activity;
    private MbDrawListener mbDrawListener;

    private TtDraw mbTTDraw; //穿山甲广告
    private GdtDraw gdtDraw;
    private KsDraw ksDraw; //快手广告
    private String userId;
    private int errorCode;
    /**
     * This is the error of the most recent failed entry, reported once the list is exhausted.
     */
    private String errorMsg;

    public MbDraw(final Activity activity, String adsId, String userId, int width, int height, final MbDrawListener mbDrawListener) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.adsId = adsId;
        this.userId = userId;
        this.mbDrawListener = mbDrawListener;
        // Code 1 covers both an empty id and a failed request, while 401 means the server returned
        // no entries.
        if (TextUtils.isEmpty(adsId)) {
            mbDrawListener.onAdError(1, "广告id为空");
            return;
        }
        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse response) {
                adModelList = response.getAdvs();
                // showDraw is only entered with a non-empty list, so its exhaustion check is first
                // reached after reloadDraw has set an error.
                if (adModelList == null || adModelList.isEmpty()) {
                    mbDrawListener.onAdError(401, "无数据");
                    return;
                }
                showDraw();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                mbDrawListener.onAdError(1, errorMsg);
            }
        });

    }


    /**
     * position is incremented before the loader is built. A reloadDraw from its fail callback
     * therefore tries the next entry, and a loader that fails synchronously still ends in
     * onAdError.
     */
    private void showDraw() {
        if (position >= adModelList.size()) {
            mbDrawListener.onAdError(errorCode, errorMsg);
            return;
        }
        advsBean = adModelList.get(position);
        position++;
        if (advsBean.getPlat() == AdEnum.Pangolin.getCode() || advsBean.getPlat() == AdEnum.GroMore.getCode()) { //穿山甲信息流
            // If the TT SDK class is absent, the entry is skipped with code 0 instead of being
            // loaded.
            if (CommonUtils.classExists(AdConfig.ttClassName)) {
                // TT init is callback-based. The loader is created in the success callback, and an
                // init failure counts as this entry's failure.
                MbAdSdk.TtInit(new MbInitListener() {
                    @Override
                    public void success(String result) {
                        mbTTDraw = new TtDraw(activity, adsId, advsBean, userId, width, height,
                                mbDrawListener, new MbListener() {
                            @Override
                            public void fail(int errorCode, String errorMsg) {
                                reloadDraw(errorCode, errorMsg);
                            }
                        });
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadDraw(errorCode, errorMsg);
                    }
                });
            } else {
                reloadDraw(0, "没有穿山甲集成广告");
            }
        } else if (advsBean.getPlat() == AdEnum.Translate.getCode() || advsBean.getPlat() == AdEnum.TranslateG.getCode()) { //广点通信息流
            if (CommonUtils.classExists(AdConfig.gdtClassName)) {
                // GDT and Kuaishou init calls are guarded by MbAdSdk's static flags, and the
                // loader is built immediately afterwards.
                if (!MbAdSdk.gdtInit) {
                    MbAdSdk.GdtInit();
                }
                gdtDraw = new GdtDraw(activity, adsId, advsBean, userId, mbDrawListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadDraw(errorCode, errorMsg);
                    }
                });
            } else {
                reloadDraw(0, "没有优量汇集成广告");
            }
        } else if (advsBean.getPlat() == AdEnum.KuaiS.getCode()) { //快手
            if (CommonUtils.classExists(AdConfig.ksClassName)) {
                if (!MbAdSdk.kuaisInit) {
                    MbAdSdk.KuaiSInit();
                }
                ksDraw = new KsDraw(activity, adsId, advsBean, userId, mbDrawListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadDraw(errorCode, errorMsg);
                    }
                });
            } else {
                reloadDraw(0, "没有快手集成广告");
            }
        } else {
            // Example: a list of one entry with an unknown plat sets (0, 不支持广告类型) and advances
            // position to 1. The re-entry then reports that pair through onAdError.
            reloadDraw(0, "不支持广告类型");
        }

    }

    /**
     * Each failure recurses one level deeper into showDraw rather than looping.
     */
    private void reloadDraw(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        showDraw();
    }

    /**
     * Only the TT and Kuaishou instances are released. gdtDraw is left as it is. The Kuaishou ad
     * is only dereferenced, not destroyed.
     */
    public void isDestroy() {
        if (mbTTDraw != null) {
            if (mbTTDraw.expressAd != null) {
                mbTTDraw.expressAd.destroy();
                mbTTDraw.expressAd = null;
            }
            mbTTDraw = null;
        }

        if (ksDraw != null) {
            if (ksDraw.ad != null) {
                ksDraw.ad = null;
            }
            ksDraw = null;
        }
    }
}
