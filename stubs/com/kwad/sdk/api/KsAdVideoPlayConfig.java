// Stand-in for Kuaishou's KsAdVideoPlayConfig: how a video in a feed ad plays.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    protected boolean videoSoundEnable;
    protected boolean dataFlowAutoStart;

    public static class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            config.videoSoundEnable = videoSoundEnable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean dataFlowAutoStart) {
            config.dataFlowAutoStart = dataFlowAutoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
