package com.mb.adsdk.interfaces;

/**
 * A loader's failure, which moves the waterfall on to the next entry.
 */
public interface MbListener {
    /**
     * code is the ad network's error code, or 0 when a load returns no ad.
     */
    void fail(int code, String msg);
}
