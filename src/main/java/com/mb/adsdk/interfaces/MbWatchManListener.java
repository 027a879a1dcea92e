/*
 * Single callback passing isReach as a boxed Boolean, which may be null.
 */
package com.mb.adsdk.interfaces;

public interface MbWatchManListener {
    void result(Boolean isReach);

}
