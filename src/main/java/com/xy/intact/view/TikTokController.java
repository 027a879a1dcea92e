package com.xy.intact.view;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Controller of the vertical feed's one player. It has no views of its own: each page's
 * TikTokView is attached as the player moves to that page.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** The previous page's view stops following the player when the next page's view is attached. */
    @Override
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        // Without this, every page's TikTokView would keep getting play states and hiding the
        // cover of a page that isn't playing.
        removeAllDissociateComponents();
        super.addControlComponent(component, isDissociate);
    }

    /** The feed plays on any network, without the mobile-data warning. */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
