/*
 * Supplies the player with a render view that wraps a new TextureRenderView and forwards every
 * call to it except scale changes. Outside setScaleType calls are ignored; setVideoSize instead
 * picks centre crop when the video is taller than wide and the default scale otherwise.
 */
package com.xy.intact.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Renders the feed's videos: portrait videos fill the page (centre crop), others are fitted whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // A new wrapper and texture view per call; nothing is shared between them.
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /** A texture render view whose scale follows the video's orientation. */
    public static class TikTokRenderView implements IRenderView {
        private final IRenderView target;

        public TikTokRenderView(IRenderView target) {
            this.target = target;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            target.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // Zero or negative sizes are dropped, so the previous size and scale stay until real
            // dimensions arrive.
            if (videoWidth > 0 && videoHeight > 0) {
                target.setVideoSize(videoWidth, videoHeight);
                // E.g. 720x1280 gets centre crop, while 1280x720 or a square 720x720 gets the
                // default.
                target.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            target.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The scale is chosen from the video size in setVideoSize.
        }

        @Override
        public View getView() {
            return target.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return target.doScreenShot();
        }

        @Override
        public void release() {
            // Releasing the wrapper releases the wrapped texture view.
            target.release();
        }
    }
}
