// Stand-in for Kuaishou's KsVideoPlayConfig: how a full-screen ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        /**
         * Both options are ignored here, while the real builder keeps them for playback.
         */
        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
