package com.mb.adsdk;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.mb.adsdk.interfaces.MbDrawListener;

/**
 * Turns a dislike choice on a draw ad into a dismissal.
 */
public class DrawDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TtDraw loader;
    public final MbDrawListener drawListener;

    public DrawDislikeCallback(TtDraw loader, MbDrawListener drawListener) {
        this.loader = loader;
        this.drawListener = drawListener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Any choice dismisses, whatever the position or enforce flag. Show and cancel do nothing.
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        drawListener.onAdDismiss();
    }
}
