// Stand-in for Kuaishou's KsFeedAd: a feed ad given as the 广告 placeholder view, its × mark being the dislike.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.bytedance.standin.AdStandIn;

public class KsFeedAd {
    private final int ecpm;
    private AdInteractionListener listener;

    KsFeedAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * The download-tip dialog callbacks never fire here.
     */
    public View getFeedView(Context context) {
        View view = AdStandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onDislikeClicked();
            }
        });
        AdStandIn.onShown(view, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        return view;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * This stub ignores the config, which Kuaishou applies to the feed video.
     */
    public void setVideoPlayConfig(KsAdVideoPlayConfig videoPlayConfig) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
