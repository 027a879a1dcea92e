package com.mb.adsdk.interfaces;

/**
 * Result of an API image ad: the image and target url, or a code and message.
 */
public interface MbApiListener {
    void success(String image, String targetUrl);

    void fail(String code, String msg);
}
