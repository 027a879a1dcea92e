/*
 * Loads a splash ad for the bean's code number with a timeout of 4000, then shows it in the given
 * container once it has rendered. The constructor passes a SplashLoadListener to loadSplashAd. A
 * load success only notifies splashListener. A render success stores the ad in splashAd, attaches
 * a SplashEventListener and shows the view. A load failure or a render failure each creates an
 * error ApiClient and passes the SDK code and message to listener.fail. The event listener reads
 * the show eCPM from the ad's mediation manager for its show and click reports.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TtSplashAd {

    public TTAdNative adNative;
    /**
     * Set on render success, not on load success, so it stays null if rendering fails.
     */
    public CSJSplashAd splashAd;
    public TtSplashAd(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, int width, int height, FrameLayout container, MbSplashListener splashListener, MbListener listener) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The image size takes width and height as given, while the express size converts them
        // through CommonUtils.pxToDp, so callers pass pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advsBean.getCodeNo())
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setExpressViewAcceptedSize(CommonUtils.pxToDp(activity,width), CommonUtils.pxToDp(activity,height)) //期望模板渲染尺寸,单位dp
                .build();
        // The third argument is the load timeout. If the load fails, onSplashLoadFail is called.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this,splashListener, activity, adsId, advsBean,userId,listener, container), 4000);

    }

    private class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean advsBean;
        private final String userId;
        private final MbListener listener;
        private final MbSplashListener splashListener;
        private final FrameLayout container;
        private final TtSplashAd loader;
        public SplashLoadListener(TtSplashAd loader, MbSplashListener splashListener, Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbListener listener, FrameLayout container) {
            this.loader = loader;
            this.splashListener = splashListener;
            this.activity = activity;
            this.adsId = adsId;
            this.advsBean = advsBean;
            this.userId = userId;
            this.listener = listener;
            this.container = container;
        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            // A load failure is also printed to standard output. After that it follows the same
            // path as a render failure.
            System.out.println(StringBuilderUtils.newBuilder("开屏错误：").append(csjAdError.getCode()).append(",").append(csjAdError.getMsg()).toString());
            new ApiClient(activity, adsId, advsBean.getAdvId(), userId,AdTypeEnum.Error.getCode(), String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
            listener.fail(csjAdError.getCode(), csjAdError.getMsg());
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            // A render failure sends the same error form as a load failure, and the caller cannot
            // tell them apart.
            new ApiClient(activity, adsId, advsBean.getAdvId(), userId,AdTypeEnum.Error.getCode(), String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
            listener.fail(csjAdError.getCode(), csjAdError.getMsg());
        }

        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            // This only informs the caller. The ad is stored and shown later, in
            // onSplashRenderSuccess.
            splashListener.onAdLoad();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            loader.splashAd = csjSplashAd;
            // The event listener is attached before showSplashView, so the show callback is not
            // missed.
            loader.splashAd.setSplashAdListener(new SplashEventListener(this));
            loader.splashAd.showSplashView(container);
        }

        private class SplashEventListener implements CSJSplashAd.SplashAdListener {
            /**
             * Holds the load listener, not the outer TtSplashAd.
             */
            private final SplashLoadListener loadListener;

            public SplashEventListener(SplashLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // The show report takes the slot id from the eCPM info instead of the configured
                // code number, and passes an empty show id.
                MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
                new ApiClient(loadListener.activity, loadListener.adsId, loadListener.advsBean.getAdvId(),loadListener.userId,"",AdTypeEnum.Show.getCode(), String.valueOf(showEcpm.getReqBiddingType()), showEcpm.getEcpm(),showEcpm.getSlotId(),showEcpm.getRequestId(),showEcpm.getSdkName());
                loadListener.splashListener.onAdShow();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                // The click also uses the eCPM slot id, read again from the ad's mediation
                // manager.
                MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();


                new ApiClient(loadListener.activity,loadListener.adsId,loadListener.advsBean.getAdvId(),showEcpm.getSlotId(),loadListener.userId,AdTypeEnum.Click.getCode());
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                // The close type in i is not passed on, so every kind of close ends in the same
                // dismiss callback.
                loadListener.splashListener.onAdDismiss();
            }
        }

    }
}
