/*
 * Upload result: the url on success, or a code and message on failure.
 */
package com.mb.adsdk.interfaces;

public interface MbUploadListener {
    void success(String url);
    void fail(int code, String message);
}
