/*
 * Reports a failed HTTP call to ApiCallback's listener as code "0" with a fixed message.
 */
package com.mb.adsdk;

public class FailureRunnable implements Runnable {
    public final ApiCallback callback;

    public FailureRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.fail("0", "请求失败");
    }
}
