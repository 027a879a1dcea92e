package com.mb.adsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.networks.ApiClient;

/**
 * Draw interaction callbacks for one express draw ad: reports clicks and shows through ApiClient,
 * forwards shows to the draw listener and marks the loader loaded once rendered.
 */
public class ExpressDrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final TtDraw loader;
    public final Activity activity;
    public final MbDrawListener drawListener;

    public ExpressDrawInteractionListener(TtDraw loader, Activity activity, MbDrawListener drawListener) {
        this.loader = loader;
        this.activity = activity;
        this.drawListener = drawListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // This six-argument click report sends codeNo before source. The show report sends the
        // mediation slot id instead.
        new ApiClient(activity, loader.posId, loader.advId, loader.codeNo, loader.source, AdTypeEnum.Click.getCode());
    }

    @Override
    public void onAdShow(View view, int i) {
        // expressAd must be set before the show callback. eCPM, slot, request id and network name
        // come from the mediation show info, not from loader fields.
        MediationAdEcpmInfo showEcpm = loader.expressAd.getMediationManager().getShowEcpm();
        new ApiClient(activity, loader.posId, loader.advId, loader.source, "", AdTypeEnum.Show.getCode(), String.valueOf(showEcpm.getReqBiddingType()), showEcpm.getEcpm(), showEcpm.getSlotId(), showEcpm.getRequestId(), showEcpm.getSdkName());
        drawListener.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // Only render success marks the loader loaded. Render failure leaves the flag as it was.
        TtDraw.setLoaded(loader, true);
    }
}
