// Stand-in for GroMore's MediationViewBinder: the ids of the host's logo and media views in a native ad layout.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int logoLayoutId;
    public int mediaViewId;

    public MediationViewBinder(int logoLayoutId, int mediaViewId) {
        this.logoLayoutId = logoLayoutId;
        this.mediaViewId = mediaViewId;
    }
}
