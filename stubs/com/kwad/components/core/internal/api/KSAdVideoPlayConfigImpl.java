// Stand-in for Kuaishou's KSAdVideoPlayConfigImpl: a feed video play config set field by field.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsAdVideoPlayConfig {
    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }
}
