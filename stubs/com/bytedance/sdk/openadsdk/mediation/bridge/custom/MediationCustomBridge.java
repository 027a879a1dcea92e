// Stand-in helper for GroMore's custom-adapter bridge (no class of its own there): records the call* events an adapter makes and hands them on to the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediationCustomBridge {

    /** The host's ear: each call* event with its arguments, on the thread the adapter made it. */
    public interface EventListener {
        void onEvent(String name, Object... args);
    }

    /** Names of the call* events, in the order the adapter made them. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private volatile EventListener eventListener;
    private volatile int biddingType;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Set by the host from its slot settings: 1 client bidding, 2 server bidding, 0 waterfall. */
    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    protected void record(String name, Object... args) {
        events.add(name);
        EventListener listener = eventListener;
        if (listener != null) {
            listener.onEvent(name, args);
        }
    }

    public void callLoadFail(int code, String msg) {
        record("callLoadFail", code, msg);
    }

    public void callLoadSuccess() {
        record("callLoadSuccess");
    }

    public void callLoadSuccess(double price) {
        record("callLoadSuccess", price);
    }
}
