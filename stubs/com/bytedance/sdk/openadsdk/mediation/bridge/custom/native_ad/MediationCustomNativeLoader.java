// Stand-in for GroMore's MediationCustomNativeLoader: the base of a custom network's feed adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader extends MediationCustomBridge {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** The stand-in host lays out feed ads itself (native), the network renders none (express). */
    public boolean isNativeAd() {
        return true;
    }

    public boolean isExpressRender() {
        return false;
    }

    /** The server-bidding ad markup; the stand-in host runs no server bidding, so there is none. */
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
        record("callLoadSuccess");
    }
}
