/*
 * Fetches bean's url with one GET and routes the reply through ApiCallback, which stores the
 * parsed model in tuiApiModel and posts listener calls on mainHandler. An empty or null url fails
 * at once with code "0" and sends nothing.
 */
package com.mb.adsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.model.TuiApiModel;
import com.mb.adsdk.networks.response.AdModelResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TuiApi {

    public TuiApiModel tuiApiModel;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public TuiApi(AdModelResponse.AdvsBean bean, MbApiListener listener) {
        if (TextUtils.isEmpty(bean.getUrl())) {
            listener.fail("0", "链接不存在");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(bean.getUrl()).get().build();
        client.newCall(request).enqueue(new ApiCallback(this, listener));
    }
}
