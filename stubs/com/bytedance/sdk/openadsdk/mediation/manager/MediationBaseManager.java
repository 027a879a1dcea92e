// Stand-in for GroMore's per-ad mediation manager: the shown ad's eCPM info, and its release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return destroyed ? null : showEcpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
