/*
 * Wraps an already loaded Kuaishou draw ad as a mediation express draw ad. The constructor maps
 * the ad's interaction type, marks it as express and keeps the application context. It sets the
 * bidding price when client bidding and forwards the ad's click, show and video events to the
 * mediation callbacks. render builds the view from the ad and reports success with the width and
 * height given at construction, and getExpressView returns that view, which is null until render
 * runs.
 */
package com.mb.adsdk.gromoreadn;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw.MediationCustomDrawAd;
import com.kwad.sdk.api.KsDrawAd;

public class KsDrawExpressAd extends MediationCustomDrawAd {
    private static final String TAG = "KsDrawExpressAd";

    private KsDrawAd mKsDrawAd;
    private View mView;

    /**
     * Supplied by the caller and passed unchanged to callRenderSuccess.
     */
    private int mHeight,mWidth;
    private Context mContext;

    public KsDrawExpressAd(Context context,KsDrawAd ksDrawAd,int width,int height){
        this.mKsDrawAd = ksDrawAd;
        this.mWidth = width;
        this.mHeight = height;
        // map the Kuaishou interaction type to the mediation interaction type
        int interactionType = -1;
        // Kuaishou type 1 maps to 4 and type 2 to 3; any other value, such as 0, leaves -1.
        if (ksDrawAd.getInteractionType() == 1){
            interactionType = 4;
        }else if (ksDrawAd.getInteractionType() == 2){
            interactionType = 3;
        }
        setInteractionType(interactionType);
        setExpressAd(true);
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        if (isClientBidding()){
            // The raw ECPM is used here, with no clamping of negative values.
            setBiddingPrice(ksDrawAd.getECPM());
        }
        mKsDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                callAdClick();
            }

            @Override
            public void onAdShow() {
                callAdShow();
            }

            @Override
            public void onVideoPlayStart() {
                callVideoStart();
            }

            @Override
            public void onVideoPlayPause() {
                callVideoPause();
            }

            @Override
            public void onVideoPlayResume() {
                callVideoResume();
            }

            @Override
            public void onVideoPlayEnd() {
                callVideoCompleted();

            }

            @Override
            public void onVideoPlayError() {
                // Every play error is reported with the fixed code 9999 and message "error", since
                // the Kuaishou callback carries no details.
                callVideoError(9999,"error");
            }
        });
    }

    @Override
    public View getExpressView() {
        return mView;
    }

    @Override
    public void onDestroy() {
        // Drops the ad reference, so render must be called before destroy.
        mKsDrawAd = null;
    }

    @Override
    public void render() {
        // Uses the application context saved by the constructor, which is null if a null context
        // was passed.
        mView = mKsDrawAd.getDrawView(mContext);
        callRenderSuccess(mWidth,mHeight);
    }
}
