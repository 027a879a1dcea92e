/*
 * Requests one express banner for bean's codeNo and, once it loads, wires it up and hands its view
 * to the caller. Ids are first copied onto this object and its BannerConfig fields. A load error
 * is handed to a new ApiClient with the Error code and passed to the MbListener, and an empty list
 * fails with code 0. Otherwise the first ad gets event and dislike listeners built on this object,
 * is rendered, and its express view goes to MbBannerListener.onAdLoad.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 穿山甲Banner
 */
public class TtBanner extends BannerConfig {

    public TtBanner(Activity activity, String adsId,
                          AdModelResponse.AdvsBean bean,
                          String userId, int width,
                          MbBannerListener bannerListener,
                          MbListener listener) {
        // These fields are set before loading, because the listeners built in
        // onNativeExpressAdLoad read them through TtBanner.this.
        this.adsId = adsId;
        this.userId = userId;
        // posId takes adsId and source takes userId, so the inherited fields carry the same values
        // as adsId and userId.
        this.posId = adsId;
        this.source = userId;
        this.advId = bean.getAdvId();
        this.codeNo = bean.getCodeNo();
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        System.out.println("111111:" + bean.getCodeNo());
        // width is in dp: the image size gets it converted to pixels and the express size gets it
        // as is, both with height 0. A width of 320 gives dpToPx(320) and 320f.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bean.getCodeNo())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(CommonUtils.dpToPx(activity, width), 0)
                .setExpressViewAcceptedSize(width, 0f)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                listener.fail(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list fails with code 0, and ad stays unset.
                if (list.isEmpty()) {
                    listener.fail(0, "无数据");
                    return;
                }
                ad = list.get(0);
                ad.setExpressInteractionListener(new ExpressAdEventListener(TtBanner.this,
                        activity, ad, bannerListener));
                ad.setDislikeCallback(activity, new DislikeCallbackListener(TtBanner.this, bannerListener, ad));
                ad.render();
                bannerListener.onAdLoad(ad.getExpressAdView());
            }
        });
    }

    public TTAdNative adNative;
    public TTNativeExpressAd ad;
    public String adsId;
    public String userId;
}
