/*
 * Logs the body of a click-report reply to System.out with a fixed label; the TuiApi argument is
 * not stored and failures are ignored.
 */
package com.mb.adsdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReportClickCallback implements Callback {
    public ReportClickCallback(TuiApi requester) {
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtils.printLine("推啊点击返回：", response.body().string(), System.out);
    }
}
