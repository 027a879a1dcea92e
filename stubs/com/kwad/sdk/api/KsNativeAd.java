// Stand-in for Kuaishou's KsNativeAd: a self-rendered video ad whose video view is the 广告 placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.standin.AdStandIn;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    /** What the stand-in ad is: a video (material 1) opening a plain landing page (interaction 2). */
    private static final int MATERIAL_TYPE_VIDEO = 1;
    private static final int INTERACTION_TYPE = 2;
    private final int ecpm;
    private VideoPlayListener videoPlayListener;
    private AdInteractionListener interactionListener;

    KsNativeAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, int extra);
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public int getECPM() {
        return ecpm;
    }

    public String getActionDescription() {
        return "查看详情";
    }

    public String getAdDescription() {
        return "广告";
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getProductName() {
        return null;
    }

    public String getAdSource() {
        return "广告";
    }

    public String getAdSourceLogoUrl(int type) {
        return null;
    }

    /**
     * This gives null even though the material type says video, unlike a real video ad, which
     * gives its video's address.
     */
    public String getVideoUrl() {
        return null;
    }

    public float getAppScore() {
        return 0;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public int getMaterialType() {
        return MATERIAL_TYPE_VIDEO;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /** The host's views: a tap on a click view is a click, the container on screen is the impression. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.interactionListener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        AdStandIn.onShown(container, () -> listener.onAdShow(this));
    }

    /**
     * The view plays no video: once shown, it fires onVideoPlayReady then onVideoPlayStart, and
     * never pause, resume, complete or error, while the real SDK's view plays the ad's video and
     * reports its progress.
     */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        final View[] view = new View[1];
        view[0] = AdStandIn.placeholder(context, () -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(view[0], this);
            }
        }, null);
        AdStandIn.onShown(view[0], () -> {
            if (videoPlayListener != null) {
                videoPlayListener.onVideoPlayReady();
                videoPlayListener.onVideoPlayStart();
            }
        });
        return view[0];
    }
}
