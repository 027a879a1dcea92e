/*
 * Init result: a message on success, or a code and message on failure.
 */
package com.mb.adsdk.interfaces;

public interface MbInitListener {
    void success(String msg);

    void fail(int code, String msg);
}
