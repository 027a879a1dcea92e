// Stand-in for Tencent GDT's VideoOption: how a video in an express ad plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        private final VideoOption option = new VideoOption();

        /**
         * Ignored here; the real SDK honours these options.
         */
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
