// Stand-in for GroMore's dislike callback: the reason the user picked.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
    void onSelected(int position, String value);
}
