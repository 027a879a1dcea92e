package com.mb.adsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 穿山甲信息流（模板渲染）
 */
public class TtFlow {

    public TTAdNative adNative;
    public TTNativeExpressAd ad;

    /**
     * Building the object starts the load, so each instance serves exactly one ad request. The
     * height of 0f is passed alongside the caller's width.
     */
    public TtFlow(final Activity activity, final String adsId, final AdModelResponse.AdvsBean bean,
                  final String userId, int width, final MbFlowListener flowListener, final MbListener listener) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bean.getCodeNo())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0f)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The failure is reported to the server before the caller's fail callback runs.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                listener.fail(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list fails with code 0 and, unlike onError, sends no server
                // report.
                if (list == null || list.isEmpty()) {
                    listener.fail(0, "无数据");
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        new ApiClient(activity, adsId, bean.getAdvId(), bean.getCodeNo(), userId, AdTypeEnum.Click.getCode());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The eCPM is read at show time. The report passes an empty show id,
                        // unlike the rewarded ad, which passes its own.
                        MediationAdEcpmInfo showEcpm = ad.getMediationManager().getShowEcpm();
                        new ApiClient(activity, adsId, bean.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), String.valueOf(showEcpm.getReqBiddingType()), showEcpm.getEcpm(), showEcpm.getSlotId(), showEcpm.getRequestId(), showEcpm.getSdkName());
                        flowListener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(code), msg);
                        listener.fail(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }
                });
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Every dislike choice hands the same express view back, so the caller can
                        // remove it.
                        flowListener.onAdDismiss(ad.getExpressAdView());
                    }
                });
                ad.render();
                // onAdLoad gets the view right after render() is called, before onRenderSuccess. A
                // later render failure can still reach listener.fail after onAdLoad.
                flowListener.onAdLoad(ad.getExpressAdView());
            }
        });
    }
}
