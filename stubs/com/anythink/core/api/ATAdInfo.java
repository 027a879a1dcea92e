// Stand-in for TopOn's ATAdInfo: the price and ids of one ad show.
package com.anythink.core.api;

import com.bytedance.standin.AdStandIn;

public class ATAdInfo {
    private final double ecpm;
    private final String networkPlacementId;
    private final String showId;

    /** A show of an ad of this placement: its price in yuan, and a new show id. */
    public ATAdInfo(String placementId) {
        this.ecpm = AdStandIn.priceOf(placementId) / 100.0;
        this.networkPlacementId = placementId;
        this.showId = AdStandIn.newId();
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getShowId() {
        return showId;
    }
}
