/*
 * Delivers the oaid string on success, or a code and message on failure.
 */
package com.mb.adsdk.interfaces;

public interface MbOaidListener {

    void success(String oaid);

    void fail(int code, String message);
}
