// Stand-in for Pangle/CSJ's TTNativeExpressAd: an express (feed, draw, banner) ad shown as the 广告 placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.standin.AdStandIn;

public class TTNativeExpressAd {
    /** The interaction type the stand-in reports: a plain landing page. */
    private static final int INTERACTION_TYPE = 3;
    private final Activity activity;
    private final AdSlot slot;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    TTNativeExpressAd(Activity activity, AdSlot slot) {
        this.activity = activity;
        this.slot = slot;
        this.mediationManager = TTAdNative.managerFor(slot);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity argument is ignored here, while the real SDK shows its dislike dialog in that
     * activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        final View rendered = getExpressAdView();
        AdStandIn.post(() -> {
            if (listener != null) {
                // Render always succeeds and reports the slot's requested size. The real ad can
                // fail to render and reports the size it was actually drawn at.
                listener.onRenderSuccess(rendered, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStandIn.placeholder(activity, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, INTERACTION_TYPE);
                }
            }, dislikeCallback == null ? null : () -> {
                dislikeCallback.onShow();
                // The dislike choice is fixed at position 0 rather than picked by the user, as it
                // is in the real dialog.
                dislikeCallback.onSelected(0, "不感兴趣", false);
            });
            AdStandIn.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_TYPE);
                }
            });
        }
        return view;
    }

    public void destroy() {
        listener = null;
        mediationManager.destroy();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
