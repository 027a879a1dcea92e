/*
 * Wraps a KsNativeAd as a MediationCustomNativeAd. The constructor reads the ad's bid price, text,
 * rating, interaction type and image material once and pushes them into the base class setters,
 * then attaches a video listener. Later, registerView binds the host's container: it registers
 * click views, fills the logo slot with the ad-source logo and, unless a custom player with a
 * video URL is used, puts the ad's own video view into the media view. Clicks and shows reach
 * callAdClick and callAdShow only after registerView has handed mAdInteractionListener to the ad,
 * and only for a FrameLayout container.
 */
package com.mb.adsdk.gromoreadn;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.msdk.adapter.ks.DownloadImageTask;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手Feed
 */
public class KsFeedNativeAd extends MediationCustomNativeAd {
    private static final String TAG = KsFeedNativeAd.class.getSimpleName();
    private KsNativeAd mKsNativeAd;
    private Context mContext;
    public KsFeedNativeAd(Context context, KsNativeAd nativeAd) {
        // 客户端竞价时设置竞价价格，负值按0处理
        if (isClientBidding()) {
            // Reads the price from the nativeAd parameter, because mKsNativeAd is not assigned
            // until after this block.
            double ecpm = nativeAd.getECPM();
            if (ecpm < 0) {
                ecpm = 0.00;
            }
            setBiddingPrice(ecpm);
        }
        mKsNativeAd = nativeAd;
        mContext = context;
        setActionText(mKsNativeAd.getActionDescription());
        setDescription(mKsNativeAd.getAdDescription());
        setIconUrl(mKsNativeAd.getAppIconUrl());
        // Source falls back from app name to product name to an empty string: an empty app name
        // with product name "X" gives "X".
        setSource(!TextUtils.isEmpty(mKsNativeAd.getAppName()) ? mKsNativeAd.getAppName() : !TextUtils.isEmpty(mKsNativeAd.getProductName()) ? mKsNativeAd.getProductName() : "");
        // The title is filled from getAdSource, not from any title field of the ad.
        setTitle(mKsNativeAd.getAdSource());
        setExpressAd(false);//设置是否为模版化广告
        setStarRating(mKsNativeAd.getAppScore());
        // 设置广告交互类型
        final int interactionType = mKsNativeAd.getInteractionType();
        // Maps the ad's interaction codes onto the base class's: 1 becomes 4, 2 becomes 3, any
        // other value becomes -1.
        if (interactionType == 1) {
            setInteractionType(4);
        } else if (interactionType == 2) {
            setInteractionType(3);
        } else {
            setInteractionType(-1);//未知动作
        }

        final int materialType = mKsNativeAd.getMaterialType();
        // Type 2 uses only the first image, and only when the list is non-null, non-empty and its
        // first entry is non-null; otherwise no image mode or URL is set.
        if (materialType == 2) {
            if (mKsNativeAd.getImageList() != null && !mKsNativeAd.getImageList().isEmpty() && mKsNativeAd.getImageList().get(0) != null) {
                setAdImageMode(3);
                KsImage imageBean = mKsNativeAd.getImageList().get(0);
                setImageUrl(imageBean.getImageUrl());
                setImageHeight(imageBean.getHeight());
                setImageWidth(imageBean.getWidth());
            }
        } else if (materialType == 3) {
            // Type 3 collects every image URL in list order into one list.
            if (mKsNativeAd.getImageList() != null && mKsNativeAd.getImageList().size() > 0) {
                setAdImageMode(4);
                ArrayList<String> arrayList = new ArrayList<>();
                for (KsImage ksImage : mKsNativeAd.getImageList()) {
                    arrayList.add(ksImage.getImageUrl());
                }
                setImageList(arrayList);
            }
        } else if (materialType == 1) {
            // Type 1 always sets mode 5; the cover comes from getVideoCoverImage, falling back to
            // the first list image, and if both are missing no image URL or size is set.
            setAdImageMode(5);
            KsImage videoImage = mKsNativeAd.getVideoCoverImage();
            if (videoImage == null && mKsNativeAd.getImageList() != null && !mKsNativeAd.getImageList().isEmpty() && mKsNativeAd.getImageList().get(0) != null) {
                videoImage = mKsNativeAd.getImageList().get(0);
            }
            if (videoImage != null) {
                setImageUrl(videoImage.getImageUrl());
                setImageHeight(videoImage.getHeight());
                setImageWidth(videoImage.getWidth());
            }
        } else {
            setAdImageMode(-1);//未知广告类型
        }
        // Every callback of this listener is empty, so playback events are not passed on.
        mKsNativeAd.setVideoPlayListener(mVideoPlayListener);
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getVideoUrl() {
        // Also read by registerView to decide whether a custom player takes over the media view.
        return mKsNativeAd.getVideoUrl();
    }

    @Override
    public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {
        // Every reporting method here is a no-op, and this reporter's getVideoUrl returns null
        // even when the outer getVideoUrl has a URL.
        return new TTFeedAd.CustomizeVideo() {
            @Override
            public void reportVideoStart() {

            }

            @Override
            public void reportVideoPause(long l) {

            }

            @Override
            public void reportVideoContinue(long l) {

            }

            @Override
            public void reportVideoBreak(long l) {

            }

            @Override
            public void reportVideoFinish() {

            }

            @Override
            public void reportVideoError(long l, int i, int i1) {

            }

            @Override
            public void reportVideoAutoStart() {

            }

            @Override
            public void reportVideoStartError(int i, int i1) {

            }

            @Override
            public String getVideoUrl() {
                return null;
            }
        };
    }


    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> cacheViews, MediationViewBinder mediationViewBinder) {
        super.registerView(activity, container, clickViews, creativeViews, cacheViews, mediationViewBinder);

        // 创意区域也作为点击区域
        if (clickViews != null && creativeViews != null) {
            // Appends to the caller's list in place, so calling registerView again with the same
            // lists adds the creative views a second time.
            clickViews.addAll(creativeViews);
        }

        // Containers of any other type get only the base registration and the list merge: no
        // interaction listener, logo or video.
        if (container instanceof FrameLayout) {

            if (mKsNativeAd != null) {
                mKsNativeAd.registerViewForInteraction(container, clickViews, mAdInteractionListener);
            }
            // 展示专用logo
            if (mKsNativeAd != null && mKsNativeAd.getAdSourceLogoUrl(1) != null) {
                View logoLayout = container.findViewById(mediationViewBinder.logoLayoutId);
                if (logoLayout != null) {
                    logoLayout.setVisibility(View.VISIBLE);
                    if (logoLayout instanceof ViewGroup) {
                        ViewGroup logoViewGroup = (ViewGroup) logoLayout;
                        // Clearing first keeps repeated registration from stacking several logo
                        // images in the slot.
                        logoViewGroup.removeAllViews();
                        ImageView imageView = new ImageView(mContext);
                        DownloadImageTask task = new DownloadImageTask(imageView);
                        task.execute(mKsNativeAd.getAdSourceLogoUrl(1));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        logoViewGroup.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (logoLayout instanceof ImageView) {
                        // When the logo slot is itself an ImageView, the logo is loaded straight
                        // into it instead of into a new child.
                        ImageView imageView = (ImageView) logoLayout;
                        DownloadImageTask task = new DownloadImageTask(imageView);
                        task.execute(mKsNativeAd.getAdSourceLogoUrl(1));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
            // An early return here also skips the video view setup below, leaving the media view
            // for the host's own player.
            if (isUseCustomVideo()) {
                // 使用自定义播放器且有视频地址时，不再填充快手视频view
                if (mKsNativeAd != null && !TextUtils.isEmpty(mKsNativeAd.getVideoUrl())) {
                    return;
                }
            }

            FrameLayout mediaView = container.findViewById(mediationViewBinder.mediaViewId);
            if (mKsNativeAd != null && mediaView != null) {
                // 视频播放配置
                KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
                config.setVideoSoundEnable(true); // 是否有声音
                // Feed视频view
                View videoView = mKsNativeAd.getVideoView(mContext, config);
                // With no video view the media view is left untouched.
                if (videoView == null) {
                    return;
                }
                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that already has one, so it is detached first.
                removeSelfFromParent(videoView);
                // Clears any earlier content so only this ad's video remains.
                mediaView.removeAllViews();
                mediaView.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * 从父容器中移除自己（自己被占用）
     *
     * @param childView 子视图
     */
    public void removeSelfFromParent(View childView) {
        // A null view does nothing; a parent that is not a ViewGroup is left as it is, and any
        // exception during removal is printed, not thrown.
        if (childView != null) {
            try {
                ViewParent parent = childView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(childView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 监听ks视频播放
     */
    public KsNativeAd.VideoPlayListener mVideoPlayListener = new KsNativeAd.VideoPlayListener() {
        @Override
        public void onVideoPlayStart() {
        }

        @Override
        public void onVideoPlayPause() {
        }

        @Override
        public void onVideoPlayResume() {
        }

        @Override
        public void onVideoPlayComplete() {

        }

        @Override
        public void onVideoPlayError(int what, int extra) {

        }


        @Override
        public void onVideoPlayReady() {
        }
    };

    /**
     * 监听ks广告交互
     */
    public KsNativeAd.AdInteractionListener mAdInteractionListener = new KsNativeAd.AdInteractionListener() {
        @Override
        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
            // Returns false for every download dialog, leaving the given click listener unused
            // here.
            return false;
        }

        @Override
        public void onAdClicked(View view, KsNativeAd ksNativeAd) {
            // Forwards the click to the base class.
            callAdClick();

        }

        @Override
        public void onAdShow(KsNativeAd ksNativeAd) {
            // Forwards the impression to the base class.
            callAdShow();
        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }
    };

}
