/*
 * Generic callback that delivers either a typed result or a string error code and message.
 */
package com.mb.adsdk;

public interface ResultCallback <T> {

    void success(T t);

    void failed(String code, String msg);
}
