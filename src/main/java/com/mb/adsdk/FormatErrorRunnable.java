/*
 * Reports a reply that ApiCallback did not recognize to its listener as code "0" with a fixed
 * message.
 */
package com.mb.adsdk;

public class FormatErrorRunnable implements Runnable {
    public final ApiCallback callback;

    public FormatErrorRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.fail("0", "返回格式错误");
    }
}
