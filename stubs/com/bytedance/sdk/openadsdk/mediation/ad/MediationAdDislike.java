// Stand-in for GroMore's MediationAdDislike: a dislike dialog an adapter hands to the host.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void setDislikeCallback(IMediationDislikeCallback callback);

    void showDislikeDialog();
}
