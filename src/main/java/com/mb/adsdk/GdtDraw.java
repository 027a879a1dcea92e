/*
 * Loads one unified native ad for the bean's code number, keeps it in nativeAd and hands it to
 * drawListener. It also sends no-fill, exposure and click events through ApiClient. The
 * constructor creates a NativeUnifiedAD with a NativeDrawLoadListener and calls loadData(1). When
 * the SDK calls onADLoaded, that listener stores the ad on this GdtDraw and attaches a
 * NativeDrawEventListener. That event listener reads nativeAd back for its exposure data. nativeAd
 * is the only shared state, and it must be set by onADLoaded before any exposure callback reads
 * it.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Objects;

public class GdtDraw {
    /**
     * Set by onADLoaded and null until a load succeeds. The exposure callback reads its eCPM and
     * extra info from here.
     */
    public NativeUnifiedADData nativeAd;
    public GdtDraw(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbDrawListener drawListener, MbListener listener) {
        // The load listener gets this instance so its callbacks can store the loaded ad on it.
        NativeUnifiedAD nativeAD = new NativeUnifiedAD(activity, advsBean.getCodeNo(),new NativeDrawLoadListener(this, activity, adsId, advsBean, userId, drawListener, listener));
        // Asks for a single ad. The outcome arrives through onADLoaded or onNoAD of the listener
        // above.
        nativeAD.loadData(1);
    }

    /**
     * Keeps the constructor arguments so that later error and event reports carry the same ids and
     * code number.
     */
    private class NativeDrawLoadListener implements NativeADUnifiedListener {
        private final Activity activity;
        private final String adsId;
        private final AdModelResponse.AdvsBean advsBean;
        private final String userId;
        private final MbDrawListener drawListener;
        private final MbListener listener;
        private final GdtDraw loader;

        public NativeDrawLoadListener(GdtDraw loader, Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbDrawListener drawListener, MbListener listener) {
            this.loader = loader;
            this.activity = activity;
            this.adsId = adsId;
            this.advsBean = advsBean;
            this.userId = userId;
            this.drawListener = drawListener;
            this.listener = listener;
        }

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            // Only the first entry is used, which matches the count of one passed to loadData.
            loader.nativeAd = list.get(0);
            // The event listener is attached before the ad is handed to the caller, so events
            // raised once the caller shows it are already handled.
            loader.nativeAd.setNativeAdEventListener(new NativeDrawEventListener(this));
            // The first argument to onAdLoad is always null here; the ad data goes in the second.
            drawListener.onAdLoad(null, loader.nativeAd);
        }

        @Override
        public void onNoAD(AdError adError) {
            // Creates an ApiClient with the error type code, the SDK error code as a string and
            // the SDK message. The instance is not kept.
            new ApiClient(activity, adsId, advsBean.getAdvId(), userId, AdTypeEnum.Error.getCode() , String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            // The caller gets the raw SDK code and message, unchanged.
            listener.fail(adError.getErrorCode(), adError.getErrorMsg());
        }

        /**
         * Here loadListener is the load listener, so loadListener.loader reaches the outer
         * GdtDraw.
         */
        private class NativeDrawEventListener implements NativeADEventListener {
            private final NativeDrawLoadListener loadListener;

            public NativeDrawEventListener(NativeDrawLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onADExposed() {
                // The request id is read from the extra info under "request_id", "" if that key is
                // missing. The eCPM is sent as a string.
                new ApiClient(loadListener.activity, loadListener.adsId,loadListener.advsBean.getAdvId(),loadListener.userId,"",AdTypeEnum.Show.getCode(),"",String.valueOf(loadListener.loader.nativeAd.getECPM()),loadListener.advsBean.getCodeNo(),Objects.toString(loadListener.loader.nativeAd.getExtraInfo().get("request_id"), ""),"");
                loadListener.drawListener.onAdShow();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADError(AdError adError) {

            }

            @Override
            public void onADClicked() {
                // The click form puts the code number before the user id, unlike the error and
                // show forms of ApiClient.
                new ApiClient(loadListener.activity,loadListener.adsId,loadListener.advsBean.getAdvId(),loadListener.advsBean.getCodeNo(),loadListener.userId,AdTypeEnum.Click.getCode());

            }
        }

    }
}
