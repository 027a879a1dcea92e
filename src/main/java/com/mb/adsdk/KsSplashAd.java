/*
 * Loads a splash ad for bean's codeNo and, when it arrives, puts its view in the given container.
 * The ids are kept in public fields because KsSplashInteractionListener reads them through this
 * object for its click and show reports. A load error is handed to a new ApiClient with the Error
 * code and passed to the MbListener. A null ad fails with code 0; otherwise
 * MbSplashListener.onAdLoad is called.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

/**
 * 快手开屏
 */
public class KsSplashAd {
    public String adsId;
    public String advId;
    public String userId;
    public String codeNo;

    public KsSplashAd(Activity activity, String adsId,
                      AdModelResponse.AdvsBean bean,
                      String userId,
                      FrameLayout container, MbSplashListener splashListener,
                      MbListener listener) {
        this.adsId = adsId;
        this.advId = bean.getAdvId();
        this.userId = userId;
        this.codeNo = bean.getCodeNo();
        // codeNo must parse as a long, otherwise NumberFormatException is thrown and no load
        // starts.
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getCodeNo())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                new ApiClient(activity, adsId, advId, userId, AdTypeEnum.Error.getCode(), String.valueOf(i), s);
                listener.fail(i, s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                if (splashScreenAd == null) {
                    listener.fail(0, "快手开屏无数据");
                    return;
                }
                View view = splashScreenAd.getView(activity, new KsSplashInteractionListener(KsSplashAd.this, activity, splashListener, splashScreenAd));
                // Old children are removed first so the container holds only this ad. With a null
                // container the view is built but not attached, and onAdLoad still fires.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
                splashListener.onAdLoad();
            }
        });
    }
}
