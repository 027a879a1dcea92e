package com.mb.adsdk.interfaces;

/**
 * Result of an API call; both outcomes carry a type string.
 */
public interface MbApiListener {
    void success(String data, String type);

    void fail(String error, String type);
}
