/*
 * Serves as a control component laid over the player: attach stores the ControlWrapper, a tap
 * anywhere on the view toggles play through it, and onPlayStateChanged shows a centred play icon
 * while paused and shows or hides the cover image found under the view's parent. The progress,
 * lock, visibility and player-state callbacks are left empty.
 */
package com.xy.intact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xy.intact.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The control layer of one feed page: a tap plays or pauses, a play sign shows while paused, and
 * the page's cover (iv_cover) hides once the video plays.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private final ImageView playSign;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playSign = new ImageView(context);
        playSign.setImageResource(android.R.drawable.ic_media_play);
        // Hidden until the player reports a pause.
        playSign.setVisibility(GONE);
        addView(playSign, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before attach do nothing.
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle brings the cover back and clears the sign.
                setCoverVisible(true);
                playSign.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                setCoverVisible(false);
                playSign.setVisibility(GONE);
                break;
            // Pause leaves the cover as it was; states not listed change nothing.
            case VideoView.STATE_PAUSED:
                playSign.setVisibility(VISIBLE);
                break;
        }
    }

    private void setCoverVisible(boolean visible) {
        // The cover is searched among all descendants of the parent each time, and nothing happens
        // when the parent is not a View or has no such id.
        if (getParent() instanceof View) {
            View cover = ((View) getParent()).findViewById(R.id.iv_cover);
            if (cover != null) {
                cover.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
