// Stand-in for Kuaishou's KsAdVideoPlayConfig: how a video in a feed ad plays (the stand-in plays no video, so it keeps none of it).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        /**
         * Ignored here, unlike Kuaishou's builder.
         */
        public Builder videoSoundEnable(boolean videoSoundEnable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean dataFlowAutoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
