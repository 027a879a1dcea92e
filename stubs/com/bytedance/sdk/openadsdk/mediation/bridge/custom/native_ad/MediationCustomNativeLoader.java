// Stand-in for GroMore's MediationCustomNativeLoader: the base of a custom network's feed adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader extends MediationCustomBridge {
    private volatile boolean expressRender;
    private volatile List<MediationCustomNativeAd> ads = new ArrayList<>();

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** The console's render setting of the slot, set by the host before load: the network renders the ad (express) or the host lays it out (native, the default). */
    public void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }

    public boolean isNativeAd() {
        return !expressRender;
    }

    public boolean isExpressRender() {
        return expressRender;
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

    /** The ads of the last successful load, for the host to render or lay out. */
    public List<MediationCustomNativeAd> getAds() {
        return ads;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        this.ads = new ArrayList<>(ads);
        record("callLoadSuccess", "ads", ads.size());
    }
}
