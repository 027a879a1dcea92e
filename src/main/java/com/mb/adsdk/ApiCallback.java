/*
 * Turns the reply to TuiApi's GET into one listener call on the main thread by posting a runnable
 * to requester.mainHandler. A failed call posts FailureRunnable. A body holding both the exact
 * code and desc substrings is parsed into requester.tuiApiModel and gets SuccessRunnable. Any
 * other body gets FormatErrorRunnable.
 */
package com.mb.adsdk;

import com.google.gson.Gson;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.model.TuiApiModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApiCallback implements Callback {
    public final TuiApi requester;
    public final MbApiListener listener;

    public ApiCallback(TuiApi requester, MbApiListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        requester.mainHandler.post(new FailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        // The match is on raw text, so a body with "code": "0" spaced out, or with a numeric 0,
        // gets the format error.
        if (responseStr.contains("\"code\":\"0\"") && responseStr.contains("\"desc\":\"成功\"")) {
            // tuiApiModel must be set before the post, because SuccessRunnable reads it from the
            // requester.
            requester.tuiApiModel = new Gson().fromJson(responseStr, TuiApiModel.class);
            requester.mainHandler.post(new SuccessRunnable(this));
        } else {
            requester.mainHandler.post(new FormatErrorRunnable(this));
        }
    }
}
