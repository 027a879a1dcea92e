// Stand-in for GroMore's MediationCustomNativeLoader: the base of a custom network's feed adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader extends MediationCustomBridge {
    private volatile boolean expressRender;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** Set by the host from its slot settings: the network renders the ad itself (express) or the host does (native). */
    public void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }

    public boolean isNativeAd() {
        return !expressRender;
    }

    public boolean isExpressRender() {
        return expressRender;
    }

    /** The server-bidding ad markup; the stand-in host bids on the client, so there is none. */
    public String getAdm() {
        return null;
    }

    /** The slot's raw extra data; the stand-in host sends none. */
    public String getExtraDataNoParse() {
        return null;
    }

    /** The host tells the adapter how its bid did. */
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        record("callLoadSuccess", ads);
    }
}
