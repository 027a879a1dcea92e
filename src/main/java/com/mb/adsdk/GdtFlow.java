/*
 * Loads one native express ad view at a given width with automatic height, hands the view to
 * flowListener, then renders it. Exposures, clicks and no-fill are passed to ApiClient. The
 * constructor copies the ids into public fields and builds a NativeExpressAD with a
 * NativeExpressListener, then calls loadAD(1). That inner listener reads and writes the outer
 * fields directly. onADExposure may rewrite codeNo and set sdkName and requestId, and those values
 * persist for later exposure and click reports from the same instance.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtFlow {
    public Activity activity;
    public String adsId;
    public String advId;
    public String userId;
    /**
     * Stays empty until an exposure carries a non-empty request id. Later exposures without one
     * reuse the last value kept.
     */
    public String requestId = "";
    /**
     * Starts as the bean's code number. onADExposure may replace it with the network name or its
     * part after the first underscore, and clicks send whatever value it holds at that time.
     */
    public String codeNo;
    /**
     * Filled by onADExposure only when codeNo contains an underscore.
     */
    public String sdkName = "";
    public NativeExpressAD expressAd;
    public NativeExpressADView adView;
    public GdtFlow(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, int width, MbFlowListener flowListener, MbListener listener) {
        this.adsId = adsId;
        this.advId = advsBean.getAdvId();
        this.userId = userId;
        this.codeNo = advsBean.getCodeNo();
        this.activity = activity;
        // The width comes from the caller, and ADSize.AUTO_HEIGHT leaves the height to the SDK.
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
        this.expressAd = new NativeExpressAD(activity, adSize, advsBean.getCodeNo(),new NativeExpressListener(flowListener, listener));
        // Video plays unmuted because setAutoPlayMuted is false. The policy value 2 is passed
        // through as it is.
        this.expressAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(2).setAutoPlayMuted(false).build());
        this.expressAd.loadAD(1);
    }

    public class NativeExpressListener implements NativeExpressAD.NativeExpressADListener{
        public MbFlowListener flowListener;
        public MbListener listener;

        public NativeExpressListener(MbFlowListener flowListener, MbListener listener) {
            this.flowListener = flowListener;
            this.listener = listener;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // A view from an earlier load is destroyed before it is replaced, so at most one view
            // is held here.
            if (adView != null){
                adView.destroy();
            }
            adView = adList.get(0);
            // The caller receives the view before render() is called. The render outcome comes
            // back through onRenderFail or onRenderSuccess.
            flowListener.onAdLoad(adView);
            adView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            // A render failure gives the caller the fixed code 1 and message, with no ApiClient
            // call.
            listener.fail(1, "失败");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            // A non-empty network name overrides the configured code number for this and later
            // reports.
            if (!TextUtils.isEmpty(expressAd.getAdNetWorkName())){
                codeNo = expressAd.getAdNetWorkName();
            }
            // For example, "abc_123" gives sdkName "abc" and codeNo "123". With "a_b_c", only "a"
            // and "b" are kept.
            if (codeNo.contains("_")){
                sdkName = codeNo.split("_")[0];
                codeNo = codeNo.split("_")[1];
            }
            // The request id is kept only when the extra info holds a non-empty "request_id";
            // otherwise the previous value, first "", is sent.
            if (view.getExtraInfo().get("request_id") != null && !TextUtils.isEmpty(view.getExtraInfo().get("request_id").toString())){
                requestId = view.getExtraInfo().get("request_id").toString();
            }

            // The show form passes the view's eCPM as a string, with empty strings in the fifth
            // and seventh positions.
            new ApiClient(activity, adsId,advId,userId,"",AdTypeEnum.Show.getCode(),"",String.valueOf(view.getECPM()),codeNo,requestId,sdkName);
            flowListener.onAdShow();
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            // The click sends the current codeNo, which may already hold the value rewritten at
            // exposure.
            new ApiClient(activity, adsId,advId,codeNo,userId,AdTypeEnum.Click.getCode());

        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            flowListener.onAdDismiss(view);
        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {

        }

        @Override
        public void onNoAD(AdError adError) {
            // The real SDK error code and message go to ApiClient, but the caller below only gets
            // the fixed code 1.
            new ApiClient(activity, adsId,advId,userId,AdTypeEnum.Error.getCode(),String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            listener.fail(1, "失败");
        }
    }
}
