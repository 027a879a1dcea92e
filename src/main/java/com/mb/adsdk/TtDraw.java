/*
 * Requests one portrait draw-feed express ad from the ad SDK for the given ad entry and view size,
 * and keeps its identifiers in public fields. On a load error it sends an error report through
 * ApiClient and calls MbListener.fail. On success it keeps the first returned ad, attaches
 * interaction and dislike callbacks that receive this instance, starts rendering and hands the ad
 * view to MbDrawListener. The request starts inside the constructor, so results arrive later on
 * these callbacks.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class TtDraw {
    public TTNativeExpressAd expressAd;
    public TTAdNative adNative;
    public String posId;
    public String advId;
    public String source;
    public String codeNo;
    /**
     * Starts false; this class changes it only through setLoaded.
     */
    public boolean loaded = false;

    public TtDraw(final Activity activity, final String posId, final AdModelResponse.AdvsBean adv, final String source, int width,
                        int height, final MbDrawListener drawListener, final MbListener listener) {
        this.posId = posId;
        this.advId = adv.getAdvId();
        this.source = source;
        this.codeNo = adv.getCodeNo();
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adv.getCodeNo()) //广告id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(width, height) //期望模版广告view的size
                .setOrientation(1) //期望视频的播放方向：竖屏
                .setMediaExtra("media_extra") //附加参数
                .build();

        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                new ApiClient(activity, posId, adv.getAdvId(), source, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                // The SDK's error code and message are reported and then forwarded unchanged.
                listener.fail(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list fails with code 0 and sends no ApiClient error report.
                if (list.isEmpty()) {
                    listener.fail(0, "无数据");
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 in the slot.
                expressAd = list.get(0);
                expressAd.setExpressInteractionListener(new ExpressDrawInteractionListener(TtDraw.this, activity, drawListener));

                //设置dislike弹窗
                expressAd.setDislikeCallback(activity, new DrawDislikeCallback(TtDraw.this, drawListener));
                //在接收到广告素材后调用render()方法
                expressAd.render();
                // The view is handed over right after render() is called, without waiting for a
                // render callback; the second argument is always null.
                drawListener.onAdLoad(expressAd.getExpressAdView(), null);
            }
        });
    }

    /**
     * Writes the flag on the given loader and returns the same value, so a call can sit inside an
     * expression.
     */
    public static boolean setLoaded(TtDraw loader, boolean loaded) {
        loader.loaded = loaded;
        return loaded;
    }
}
