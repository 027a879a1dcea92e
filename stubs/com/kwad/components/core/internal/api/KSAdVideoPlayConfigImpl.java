// Stand-in for Kuaishou's KSAdVideoPlayConfigImpl: a feed video play config set field by field (the stand-in plays no video, so it keeps none).
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsAdVideoPlayConfig {
    /**
     * Ignored here, unlike Kuaishou's.
     */
    public void setVideoSoundEnable(boolean videoSoundEnable) {
    }
}
