package com.mb.adsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇Banner
 */
public class GdtBanner {

    public UnifiedBannerView bannerView;

    /**
     * Loading starts in the constructor, and callbacks can only arrive once loadAD has run.
     */
    public GdtBanner(final Activity activity, final String adsId, final AdModelResponse.AdvsBean bean,
                     final String userId, int width, final MbBannerListener bannerListener, final MbListener listener) {
        bannerView = new UnifiedBannerView(activity, bean.getCodeNo(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The error goes to the server first, then the network's own code and message go
                // to listener.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, AdTypeEnum.Error.getCode(), String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                listener.fail(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                bannerListener.onAdLoad(bannerView);
            }

            @Override
            public void onADExposure() {
                // The show report carries the view's eCPM and the configured code number, with
                // empty request id and platform.
                new ApiClient(activity, adsId, bean.getAdvId(), userId, "", AdTypeEnum.Show.getCode(), "", String.valueOf(bannerView.getECPM()), bean.getCodeNo(), "", "");
                bannerListener.onAdShow();
            }

            @Override
            public void onADClosed() {
                bannerListener.onAdDismiss(bannerView);
            }

            @Override
            public void onADClicked() {
                // The click report passes codeNo ahead of userId.
                new ApiClient(activity, adsId, bean.getAdvId(), bean.getCodeNo(), userId, AdTypeEnum.Click.getCode());
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // 宽高比 6.4:1
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(width, Math.round(width / 6.4f)));
        // The size is set before loading. For example, width 1080 gives height round(168.75) =
        // 169.
        bannerView.loadAD();
    }
}
