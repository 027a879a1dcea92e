// Stand-in for Pangle/CSJ's TTFeedAd: only its custom-video reporter, which the mediation adapters return.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long current);

        void reportVideoContinue(long current);

        void reportVideoBreak(long current);

        void reportVideoFinish();

        void reportVideoError(long current, int code, int extra);

        void reportVideoAutoStart();

        void reportVideoStartError(int code, int extra);
    }
}
