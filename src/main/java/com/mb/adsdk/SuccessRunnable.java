package com.mb.adsdk;

/**
 * Runs on the main thread after ApiCallback has stored tuiApiModel. Code "0" passes the image and
 * activity URLs, and any other code passes that code and desc.
 */
public class SuccessRunnable implements Runnable {
    public final ApiCallback callback;

    public SuccessRunnable(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.requester.tuiApiModel.getCode().equals("0")) {
            callback.listener.success(callback.requester.tuiApiModel.getData().getImageUrl(), callback.requester.tuiApiModel.getData().getActivityUrl());
        } else {
            callback.listener.fail(callback.requester.tuiApiModel.getCode(), callback.requester.tuiApiModel.getDesc());
        }
    }
}
