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
public class TTBannerLoader {

    /**
     * Loads one express banner. Image size goes through CommonUtils.dpToPx, while express view
     * size uses width as passed; height is 0 in both.
     */
    public TTBannerLoader(Activity activity, String userId,
                          AdModelResponse.AdvsBean bean,
                          String extraData, int width,
                          MbBannerListener bannerListener,
                          MbListener listener) {
        // These fields are set before loading, because the listeners built in
        // onNativeExpressAdLoad read them through TTBannerLoader.this.
        this.userId = userId;
        this.extraData = extraData;
        this.advId = bean.getAdvId();
        this.codeNo = bean.getCodeNo();
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        System.out.println("111111:" + bean.getCodeNo());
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
                new ApiClient(activity, userId, bean.getAdvId(), extraData, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                listener.fail(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list fails with code 0, and expressAd stays unset.
                if (list.isEmpty()) {
                    listener.fail(0, "无数据");
                    return;
                }
                // Only the first ad is used.
                expressAd = list.get(0);
                expressAd.setExpressInteractionListener(new ExpressAdEventListener(TTBannerLoader.this,
                        activity, expressAd, bannerListener));
                expressAd.setDislikeCallback(activity, new DislikeCallbackListener(TTBannerLoader.this, bannerListener, expressAd));
                // render is called before the view is passed to onAdLoad.
                expressAd.render();
                bannerListener.onAdLoad(expressAd.getExpressAdView());
            }
        });
    }

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public String userId;
    public String extraData;
    public String advId;
    public String codeNo;
}
