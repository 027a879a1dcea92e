/*
 * Wraps a loaded Kuaishou feed ad as a mediation express native ad. The constructor stores the ad
 * and context and sets a bidding price with negative ECPM clamped to 0 when client bidding. It
 * forwards clicks and shows and turns a dislike click into a call on the public dislike callback.
 * render asks the ad for its feed view and reports success or failure depending on whether a view
 * came back, and getExpressView returns the view render stored.
 */
package com.mb.adsdk.gromoreadn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.kwad.sdk.api.KsFeedAd;

public class KsFeedExpressAd extends MediationCustomNativeAd {
    private static final String TAG = "KsFeedExpressAd";

    private KsFeedAd mKsFeedAd;
    /**
     * Public and assigned from outside; while it is null, dislike clicks are dropped.
     */
    public IMediationDislikeCallback mDislikeCallback;

    private View mExpressView;

    /**
     * Kept as passed, not converted to the application context, and used by render to build the
     * view.
     */
    private Context mContext;


    public KsFeedExpressAd(Context context,KsFeedAd ksFeedAd){
        this.mKsFeedAd = ksFeedAd;
        this.mContext = context;
        if (isClientBidding()){
            double ecpm = ksFeedAd.getECPM();
            // Clamps a negative ECPM, so -1 is reported as 0.
            if (ecpm < 0) {
                ecpm = 0;
            }
            setBiddingPrice(ecpm);
        }

        setExpressAd(true);
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                callAdClick();
            }

            @Override
            public void onAdShow() {
                callAdShow();
            }

            @Override
            public void onDislikeClicked() {
                if(mDislikeCallback != null) {
                    //不支持透传dislike选项和选中值，reason和是否选中均为默认值
                    mDislikeCallback.onSelected(-1, "ks信息流模板dislike接口无关闭原因");
                }
            }

            // Download tip dialog events are not forwarded.
            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }

    @Override
    public View getExpressView() {
        return mExpressView;
    }

    @Override
    public void render() {
        // The base render runs before the view is built.
        super.render();
        if (mKsFeedAd != null){
            mExpressView = mKsFeedAd.getFeedView(mContext);
        }
        if (mKsFeedAd != null && mExpressView != null) {
            // Success is reported only when a view was built.
            callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            // Fails with code 111 and a null view when the ad is null or getFeedView returned no
            // view.
            callRenderFail(null,111,"render fail");
        }
    }
}
