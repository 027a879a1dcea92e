/*
 * Network result: a typed object on success, or a code and message on failure.
 */
package com.mb.adsdk.interfaces;

public interface MbNetListener<T> {
    void success(T object);
    void fail(int code, String message);
}
