package com.mb.adsdk;

/**
 * Runs on the main thread after ApiCallback has stored apiModel. Code "0" passes the image and
 * activity URLs, and any other code passes that code and desc.
 */
public class SuccessRunnable implements Runnable {
    public final ApiCallback callback;

    public SuccessRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.requester.apiModel.getCode().equals("0")) {
            callback.listener.success(callback.requester.apiModel.getData().getImageUrl(), callback.requester.apiModel.getData().getActivityUrl());
        } else {
            callback.listener.fail(callback.requester.apiModel.getCode(), callback.requester.apiModel.getDesc());
        }
    }
}
