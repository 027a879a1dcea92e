// Stand-in for Kuaishou's KsDrawAd: a draw (full-height video) ad given as the 广告 placeholder view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.bytedance.standin.AdStandIn;

public class KsDrawAd {
    /** The interaction type the stand-in reports: a plain landing page. */
    private static final int INTERACTION_TYPE = 2;
    private final int ecpm;
    private AdInteractionListener listener;

    KsDrawAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public View getDrawView(Context context) {
        View view = AdStandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, null);
        // The pause, resume, end and error callbacks never fire here.
        AdStandIn.onShown(view, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }
        });
        return view;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * Always 2 here, whereas Kuaishou reports each ad's own interaction type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
