/*
 * Loads one native feed ad for an ad slot. The constructor requests the slot's candidate entries,
 * and showFlow then tries them in order. It chooses the TT, GDT, Kuaishou or TopOn loader by plat
 * code and passes each the same width and caller listener. Loaders report success to
 * MbFlowListener themselves and report failure through an MbListener into reloadFlow, which keeps
 * the error and moves on. isDestroy releases whichever loaders were built.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.GdtFlow;
import com.mb.adsdk.KsFlow;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.TopOnFlow;
import com.mb.adsdk.TtFlow;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 信息流广告
 */

public class MbFlow {

    private String adsId;//广告id
    private List<AdModelResponse.AdvsBean> advsBeans;//广告集
    private AdModelResponse.AdvsBean adModel;//广告
    /**
     * This index is shared between showFlow and every fail callback. It is never reset, so one
     * instance makes a single pass over the list.
     */
    private int position = 0;//广告索引
    private int width;
    private Activity activity;
    private MbFlowListener mbFlowListener;

    private String userId;
    private TtFlow mbTTFlow; //穿山甲广告
    private GdtFlow gdtFlow; //广点通广告
    private KsFlow ksFlow; //快手广告
    private TopOnFlow topOnFlow; //topOn广告
    private int errorCode;
    /**
     * These hold the latest failure, so running off the end of the list reports the last entry's
     * error rather than a generic one.
     */
    private String errorMsg;

    public MbFlow(final Activity activity, String adsId, String userId, int width, final MbFlowListener mbFlowListener) {
        this.activity = activity;
        this.width = width;
        this.mbFlowListener = mbFlowListener;
        this.adsId = adsId;
        this.userId = userId;
        // An empty id is reported as code 1 without contacting the server.
        if (TextUtils.isEmpty(adsId)) {
            mbFlowListener.onAdError(1, "广告id为空");
            return;
        }
        new ApiClient(activity, adsId, userId, new ResultCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse response) {
                advsBeans = response.getAdvs();
                // A null or empty list ends here with 401, so showFlow starts with at least one
                // entry.
                if (advsBeans == null || advsBeans.isEmpty()) {
                    mbFlowListener.onAdError(401, "无数据");
                    return;
                }
                showFlow();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                // The server's own error code string is not forwarded; the caller sees code 1 with
                // the message.
                mbFlowListener.onAdError(1, errorMsg);
            }
        });

    }

    /**
     * The error is recorded before re-entering so that the exhaustion check in showFlow can report
     * it if no entries remain.
     */
    private void reloadFlow(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        showFlow();
    }

    /**
     * Each call consumes one entry. position is advanced before the loader is built, so a loader's
     * fail callback retries with the next entry, and recursion ends once position reaches the list
     * size.
     */
    private void showFlow() {
        // Example: if three entries fail with codes 5, 0 and 7, errorCode ends at 7, and the
        // fourth call, at position 3, reports 7 with that entry's message.
        if (position >= advsBeans.size()) {
            mbFlowListener.onAdError(errorCode, errorMsg);
            return;
        }
        adModel = advsBeans.get(position);
        position++;
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) { //穿山甲信息流
            if (CommonUtils.classExists(AdConfig.ttClassName)) {
                // TT needs its SDK initialised first. The loader is built in the init success
                // callback, and an init failure moves on to the next entry.
                MbAdSdk.TtInit(new MbInitListener() {
                    @Override
                    public void success(String result) {
                        mbTTFlow = new TtFlow(activity, adsId, adModel, userId, width,
                                mbFlowListener, new MbListener() {
                            @Override
                            public void fail(int errorCode, String errorMsg) {
                                reloadFlow(errorCode, errorMsg);
                            }
                        });
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadFlow(errorCode, errorMsg);
                    }
                });
            } else {
                reloadFlow(0, "没有穿山甲集成广告");
            }
        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) { //广点通信息流
            if (CommonUtils.classExists(AdConfig.gdtClassName)) {
                // The other platforms use a plain init call guarded by MbAdSdk's static flag and
                // build their loader without waiting.
                if (!MbAdSdk.gdtInit) {
                    MbAdSdk.GdtInit();
                }
                gdtFlow = new GdtFlow(activity, adsId, adModel,
                        userId, width, mbFlowListener,
                        new MbListener() {
                            @Override
                            public void fail(int errorCode, String errorMsg) {
                                reloadFlow(errorCode, errorMsg);
                            }
                        });
            } else {
                reloadFlow(0, "没有优量汇集成广告");
            }
        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) { //快手信息流
            if (CommonUtils.classExists(AdConfig.ksClassName)) {
                if (!MbAdSdk.kuaisInit) {
                    MbAdSdk.KuaiSInit();
                }
                ksFlow = new KsFlow(activity, adsId, adModel, userId, width, mbFlowListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadFlow(errorCode, errorMsg);
                    }
                });
            } else {
                reloadFlow(0, "没有快手集成广告");
            }
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) { //topOn信息流
            if (CommonUtils.classExists(AdConfig.topOnClassName)) {
                if (!MbAdSdk.topOnInit) {
                    MbAdSdk.topOnInit();
                }
                topOnFlow = new TopOnFlow(activity, adsId, adModel, userId, width, mbFlowListener, new MbListener() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        reloadFlow(errorCode, errorMsg);
                    }
                });
            } else {
                reloadFlow(0, "没有TopOn集成广告");
            }
        } else {
            // Plat codes outside the four handled groups are skipped with code 0.
            reloadFlow(0, "不支持广告");
        }
    }


    /**
     * The TT and GDT views are destroyed, while the Kuaishou and TopOn ads are only dereferenced.
     * Every loader field is cleared, so a repeat call does nothing.
     */
    public void isDestroy() {
        if (mbTTFlow != null) {
            if (mbTTFlow.ad != null) {
                mbTTFlow.ad.destroy();
                mbTTFlow.ad = null;
            }
            mbTTFlow = null;
        }


        if (gdtFlow != null) {
            if (gdtFlow.adView != null) {
                gdtFlow.adView.destroy();
            }
            if (gdtFlow.expressAd != null) {
                gdtFlow.expressAd = null;
            }
            gdtFlow = null;
        }

        if (ksFlow != null) {
            if (ksFlow.ad != null) {
                ksFlow.ad = null;
            }
            ksFlow = null;
        }
        if (topOnFlow != null) {
            if (topOnFlow.ad != null) {
                topOnFlow.ad = null;
            }
            topOnFlow = null;
        }
    }
}
