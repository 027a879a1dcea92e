// Stand-in helper for GroMore's custom-adapter bridge (no class of its own there): records the names of the call* events an adapter makes, for the host to read, and hands each one with its values to the host's listener.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public abstract class MediationCustomBridge {
    /** The console's bidding setting for the custom network's slots: 1 client, 2 server, 0 waterfall (the default). */
    private static volatile int biddingType;
    /** Names of the call* events, in the order the adapter made them. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private volatile Consumer<String> hostListener;

    /** Set by the host from its console; the adapters only read it. */
    public static void setBiddingType(int type) {
        biddingType = type;
    }

    /**
     * One value for every bridge and slot here, where the real adapter reads it per slot.
     */
    public int getBiddingType() {
        return biddingType;
    }

    /** The host hears each later event as "name key=value, ...". */
    public void setHostListener(Consumer<String> listener) {
        hostListener = listener;
    }

    /** Records an event; values are key, value pairs. */
    protected void record(String name, Object... values) {
        events.add(name);
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i + 1 < values.length; i += 2) {
            line.append(i == 0 ? " " : ", ").append(values[i]).append('=').append(values[i + 1]);
        }
        Consumer<String> listener = hostListener;
        if (listener != null) {
            listener.accept(line.toString());
        }
    }

    public void callLoadFail(int code, String msg) {
        record("callLoadFail", "code", code, "msg", msg);
    }

    public void callLoadSuccess() {
        record("callLoadSuccess");
    }

    public void callLoadSuccess(double price) {
        record("callLoadSuccess", "price", price);
    }
}
