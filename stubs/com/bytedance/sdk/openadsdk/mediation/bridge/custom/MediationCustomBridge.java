// Stand-in helper for GroMore's custom-adapter bridge (no class of its own there): records the names of the call* events an adapter makes, for the host to read.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediationCustomBridge {
    /** Names of the call* events, in the order the adapter made them. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /** 1 client bidding, 2 server bidding, 0 waterfall: the stand-in host runs a waterfall. */
    public int getBiddingType() {
        return 0;
    }

    protected void record(String name) {
        events.add(name);
    }

    public void callLoadFail(int code, String msg) {
        record("callLoadFail");
    }

    public void callLoadSuccess() {
        record("callLoadSuccess");
    }

    public void callLoadSuccess(double price) {
        record("callLoadSuccess");
    }
}
