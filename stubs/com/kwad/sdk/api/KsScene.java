// Stand-in for Kuaishou's KsScene: what one ad or content request asks for.
package com.kwad.sdk.api;

import com.bytedance.standin.AdStandIn;

import java.util.Map;

public class KsScene {
    final long posId;
    int adNum = 1;

    private KsScene(long posId) {
        this.posId = posId;
    }

    /** The price (in fen) the stand-in ads of this scene bid. */
    int price() {
        return AdStandIn.priceOf(String.valueOf(posId));
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        /**
         * This stub ignores width and reward callback data.
         */
        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
