/*
 * Builds signed JSON POST requests for the ad backend and delivers the parsed outcome to the
 * caller on the main thread. Each constructor overload starts from createBaseRequest, which copies
 * app, channel, device and timestamp fields out of MbAdSdk's static state. It then adds the
 * call-specific fields and serialises the request with Gson. CommonUtils.mapToQuery flattens that
 * JSON, "&key=" plus the encrypted MbAdSdk.uuid is appended, and the MD5 of the result becomes the
 * sign. The request is serialised again with the sign and sent asynchronously through OkHttp.
 * Within this class only the init overload (Context plus ResultCallback) assigns MbAdSdk.uuid;
 * every other overload signs with whatever value it holds when called.
 */
package com.mb.adsdk.networks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.AdConfig;
import com.mb.adsdk.CryptoHelper;
import com.mb.adsdk.LogUtils;
import com.mb.adsdk.ResultCallback;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.RsaEncryptor;
import com.mb.adsdk.StringBuilderUtils;
import com.mb.adsdk.CommonUtils;
import com.mb.adsdk.networks.request.AdRequest;
import com.mb.adsdk.networks.response.AdInitResponse;
import com.mb.adsdk.networks.response.AdResponse;
import com.mb.adsdk.networks.response.AdRewardResponse;
import com.mb.adsdk.networks.response.WatchManResponse;
import com.mb.adsdk.tools.MbAdSdk;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
    /**
     * One Gson per ApiClient, used both to serialise the outgoing AdRequest twice (before and
     * after the sign is set) and to parse the reply inside OkHttp's callback thread.
     */
    public Gson gson = new Gson();
    // 公共的超时设置（单位：秒）
    public int timeoutSeconds = 10;
    /**
     * Shared by every instance and bound to the main looper. OkHttp runs Callback methods on a
     * background thread, so each result for ResultCallback or MbWatchManListener is posted through
     * this handler and listener code runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Content type for every request body built here; all endpoints receive the same JSON
     * encoding.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    static {
        // Runs once when the class is initialised, before any constructor, so the native
        // stringMbJNI method is bound by the time the init overload calls it; if the library
        // cannot be found, class initialisation fails and no ApiClient can be created.
        System.loadLibrary("mbso");
    }

    /**
     * Fills the fields every endpoint shares and is called first in each constructor, so
     * call-specific setters run on top of it. It reads MbAdSdk statics at call time, so values
     * changed after init still reach later requests.
     */
    public final AdRequest createBaseRequest() {
        // Timestamp is whole seconds, not milliseconds: 12345678 ms becomes "12345" because
        // integer division drops the remainder before conversion.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        AdRequest adRequestData = new AdRequest();
        adRequestData.setAppId(MbAdSdk.mbAppId);
        adRequestData.setChannelId(MbAdSdk.mChannelId);
        adRequestData.setTimestamp(timestamp);
        adRequestData.setVersion(AdConfig.sdkVersion);
        adRequestData.setModel(Build.MODEL);
        // 广告id
        if (!TextUtils.isEmpty(MbAdSdk.mAid)) {
            // Identifiers such as the advertising id, device id, IMEI, MAC and OAID are only
            // copied when non-empty, so an empty value leaves the AdRequest field at its default
            // instead of setting an empty string that would then be serialised and signed.
            adRequestData.setAid(MbAdSdk.mAid);
        }
        // Version id is set unconditionally, unlike the optional identifiers around it.
        adRequestData.setVersionId(MbAdSdk.mbVersionId);
        // Starts with a value so the request still carries a nonce field if encryptNonce throws;
        // the exception is only printed and the request goes on.
        String nonceEn = "";
        try {
            // A fresh random UUID per call, so two requests built in the same second still differ
            // in their nonce.
            String nonce = UUID.randomUUID().toString();
            String key = "YOUR_SECRET_KEY_";
            nonceEn = CryptoHelper.getInstance().encryptNonce(key, nonce);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adRequestData.setNonce(nonceEn);
        // androidId
        if (!TextUtils.isEmpty(MbAdSdk.androidId)) {
            adRequestData.setDeviceId(MbAdSdk.androidId);
        }
        // Imei
        if (!TextUtils.isEmpty(MbAdSdk.mImei)) {
            adRequestData.setImei(MbAdSdk.mImei);
        }
        // mac
        if (!TextUtils.isEmpty(MbAdSdk.macAddress)) {
            adRequestData.setMac(MbAdSdk.macAddress);
        }
        //oaid
        if (!TextUtils.isEmpty(MbAdSdk.mOaid)) {
            adRequestData.setOaid(MbAdSdk.mOaid);
        }
        return adRequestData;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public ApiClient(Context context, final ResultCallback callback) {
        // Init request: adds OS, OS version, app version, brand, network type and carrier to the
        // base fields, generates the session uuid, and unlike the other overloads also sets an
        // RSA-wrapped key field. The outcome reaches the ResultCallback on the main thread.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setOs("android");
        adRequestData.setOsVersion(Build.VERSION.RELEASE);
        adRequestData.setAppVersion(MbAdSdk.mAppVersion);
        adRequestData.setDeviceBrand(Build.BRAND);
        adRequestData.setNetType(MbAdSdk.netType);
        if (!TextUtils.isEmpty(MbAdSdk.operatorName)) {
            // Carrier is optional; an empty operator name leaves the field unset.
            adRequestData.setCarrier(MbAdSdk.operatorName);
        }
        // Assigns a new token to the static MbAdSdk.uuid before it is encrypted into the
        // signature. The other overloads read this field without setting it, so they sign with the
        // value from the most recent init call.
        MbAdSdk.uuid = CommonUtils.generateToken();
        // First serialisation happens before sign and key are set, so neither field is part of the
        // content that gets signed.
        String jsonStr = gson.toJson(adRequestData);
        // Turns the serialised request into the query-style string that is hashed for the sign.
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            // The encrypted uuid only enters the hashed string, not the JSON body; if encryption
            // throws, the suffix is skipped and the sign is computed over the bare query string.
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbinit:", sortJson, System.out);
        }
        // Stays null when any step of the key wrapping throws, in which case setKey receives null.
        String sortJsonEn = null;
        try {
            RsaEncryptor rsaEncryptor = RsaEncryptor.getInstance();
            String key = "YOUR_SECRET_KEY_";
            // The native string is encrypted with the same CryptoHelper key and used as the first
            // argument to the RSA encryptor, whose second argument is the encrypted uuid; this is
            // the only place stringMbJNI is called.
            String desInitKey = CryptoHelper.getInstance().encrypt(key, stringMbJNI());
            sortJsonEn = rsaEncryptor.encrypt(desInitKey, CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MD5 over the query string plus key suffix. Order matters: it must be computed after the
        // suffix is appended and before setSign, otherwise the sign would cover itself or miss the
        // key.
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        adRequestData.setKey(sortJsonEn);
        // Second serialisation is what goes on the wire and now includes sign and key.
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbinit2:", json, System.out);
        }
        // A new client is built per request with a 10 second connect timeout;
        // retryOnConnectionFailure(false) sends a failed connection straight to onFailure instead
        // of letting OkHttp retry it.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        // removeHeader before addHeader clears any earlier value, so exactly one User-Agent
        // header, the escaped WebView agent, is sent.
        Request request = new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .url(AdConfig.initUrl())
                .post(body)
                .build();
        // enqueue returns immediately, so the constructor finishes before any result; the callback
        // fires later on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures such as a timeout or DNS error report code "0" with
                        // the exception's message, which keeps them apart from the "400" parse and
                        // empty-body cases.
                        callback.failed("0", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it. The HTTP status is not checked, so
                // a non-2xx reply with a JSON body is parsed and judged by respCode like any
                // other.
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("mbinit2body:", body, System.out);
                }
                // 处理响应数据
                if (!TextUtils.isEmpty(body)) {
                    final AdInitResponse initResponse;
                    try {
                        // A body that is not valid JSON for AdInitResponse throws here; the catch
                        // reports "400" and returns, so the success post below never runs with an
                        // unassigned response.
                        initResponse = gson.fromJson(body, AdInitResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.failed("400", "请求接口成功但是没有数据");
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // "00" is the only success code; putting the literal first means a
                            // null respCode falls into the failure branch instead of throwing.
                            if ("00".equals(initResponse.respCode)) {
                                callback.success(initResponse.data);
                            } else {
                                callback.failed(initResponse.respCode, initResponse.respMsg);
                            }
                        }
                    });
                } else {
                    // An empty body is reported with the same "400" code and message as an
                    // unparsable one, so callers cannot tell the two apart.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failed("400", "请求接口成功但是没有数据");
                        }
                    });
                }
            }
        });
    }

    /**
     * 应用注册
     *
     * @param context
     */
    public ApiClient(Context context, String clientId) {
        // Registration request: base fields plus clientId, signed the same way but without an RSA
        // key field. It is fire-and-forget: nothing is reported back to the caller.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setClientId(clientId);
        String jsonStr = gson.toJson(adRequestData);

        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String str = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(str, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            // Logs the pre-hash query string, including the encrypted uuid suffix, when SDK
            // logging is on.
            LogUtils.log("应用注册:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("应用注册:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.registerUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        // Both network failure and response are ignored apart from logging the body, so
        // registration errors never reach the caller.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("应用注册body：", body, System.out);
                }
            }
        });
    }

    /**
     * 加载edun检测
     *
     * @param context
     */
    public ApiClient(Context context, final String token, final MbWatchManListener listener) {
        // Risk-check request sent to watchManUrl with a token. The listener always receives a
        // boolean on the main thread, and false is returned in only one case; see the data check
        // below.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setToken(token);
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String str = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(str, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbedum:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbedum:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.watchManUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure reports true, the same value as a non-"00" reply or a bad body.
                mainHandler.post(() -> listener.result(true));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("加载edunbody：", body, System.out);
                }
                // Empty, unparsable and non-"00" replies all end in listener.result(true).
                if (!TextUtils.isEmpty(body)) {
                    final WatchManResponse watchManResponse;
                    try {
                        watchManResponse = gson.fromJson(body, WatchManResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.result(true);
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("00".equals(watchManResponse.respCode)) {
                                // Only respCode "00" with data equal to 2 yields false. For
                                // example data 1 or 0 with "00" gives true, and data 2 with
                                // respCode "01" also gives true because the outer check fails
                                // first.
                                listener.result(watchManResponse.data == 2 ? false : true);
                            } else {
                                listener.result(true);
                            }
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.result(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * 申请解除
     *
     * @param context
     * @param content
     */
    public ApiClient(Context context, final String content, final String contact) {
        // Unlock request: content is always set, contact only when non-empty, so an empty contact
        // is left out of both the sign and the body. Fire-and-forget like registration.
        final AdRequest adRequestData = createBaseRequest();
        if (!TextUtils.isEmpty(contact)) {
            adRequestData.setContact(contact);
        }
        adRequestData.setContent(content);
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("申请解除:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("申请解除:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        if (MbAdSdk.mbIsLog) {
            // Prints the target URL only when logging is on; the request itself uses a fresh call
            // to unlockUrl() below.
            System.out.println(StringBuilderUtils.newBuilder("申请解除url:").append(AdConfig.unlockUrl()).toString());
        }
        Request request = new Request.Builder()
                .url(AdConfig.unlockUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        // Failures and replies are not reported; the reply body is only read for logging.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("申请解除body：", body, System.out);
                }
            }
        });
    }

    /**
     * 火山引擎检测
     *
     * @param context
     */
    public ApiClient(Context context, final String token, final String triggerNode, int channel, final MbWatchManListener listener) {
        // Risk-check variant on the same watchManUrl as the token check above: the int channel is
        // sent as a string (7 becomes "7") and triggerNode goes into the method field. Result
        // handling matches the token check.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setToken(token);
        adRequestData.setChannel(String.valueOf(channel));
        adRequestData.setMethod(triggerNode);
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("火山引擎:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("火山引擎:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.watchManUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure maps to true, the same outcome as every non-success reply.
                mainHandler.post(() -> listener.result(true));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("火山引擎body：", body, System.out);
                }
                if (!TextUtils.isEmpty(body)) {
                    final WatchManResponse watchManResponse;
                    try {
                        watchManResponse = gson.fromJson(body, WatchManResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.result(true);
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("00".equals(watchManResponse.respCode)) {
                                // false only for respCode "00" with data 2; every other reply
                                // gives true.
                                listener.result(watchManResponse.data == 2 ? false : true);
                            } else {
                                listener.result(true);
                            }
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.result(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * 广告请求
     *
     * @param context
     */
    public ApiClient(Context context, final String adsId, String clientId, final ResultCallback callback) {
        // Ad request for adsId with optional clientId; on respCode "00" the parsed data goes to
        // callback.success on the main thread, otherwise the failure paths use the same codes as
        // init.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setAdsId(adsId);
        if (!TextUtils.isEmpty(clientId)) {
            adRequestData.setClientId(clientId);
        }
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            // Logs the request URL before the signed string so the two can be matched in output.
            System.out.println(StringBuilderUtils.newBuilder("mbrequest_url:").append(AdConfig.adRequestUrl()).toString());
            LogUtils.log("mbrequest:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbrequest2:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.adRequestUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network failure uses code "0", matching the init request's convention.
                        callback.failed("0", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("加载广告body：", body, System.out);
                }
                if (!TextUtils.isEmpty(body)) {
                    final AdResponse adResponse;
                    try {
                        // Parse errors are caught and reported as "400" with the no-data message,
                        // then the method returns.
                        adResponse = gson.fromJson(body, AdResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.failed("400", "请求接口成功但是没有数据");
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // respCode and respMsg from the server are passed through unchanged on
                            // failure.
                            if ("00".equals(adResponse.respCode)) {
                                callback.success(adResponse.data);
                            } else {
                                callback.failed(adResponse.respCode, adResponse.respMsg);
                            }
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failed("400", "请求接口成功但是没有数据");
                        }
                    });
                }
            }
        });
    }

    /**
     * 用户交互的上报
     *
     * @param context
     * @param triggerNode
     * @param code
     * @param msg
     */
    public ApiClient(Context context, String adsId, String advId, String clientId, int triggerNode, String code, String msg) {
        // Interaction report carrying a trigger type and optional code and message. triggerNode is
        // sent as its decimal string (3 becomes "3"). No callback: the result is only printed when
        // logging is on.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setAdsId(adsId);
        adRequestData.setAdvId(advId);
        adRequestData.setType(String.valueOf(triggerNode));
        // code, clientId and msg are each skipped when empty, so absent values are not signed or
        // sent.
        if (!TextUtils.isEmpty(code)) {
            adRequestData.setCode(code);
        }
        if (!TextUtils.isEmpty(clientId)) {
            adRequestData.setClientId(clientId);
        }
        if (!TextUtils.isEmpty(msg)) {
            adRequestData.setMessage(msg);
        }
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbAction2:", sortJson, System.out);
        }
        // Unlike most overloads, the signed JSON body itself is not logged here; only the query
        // string above is.
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.actionUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                if (MbAdSdk.mbIsLog) {
                    // The body is only consumed when logging is on.
                    System.out.println(StringBuilderUtils.newBuilder("mbAction2Response:")
                            .append(response.body().string()).toString());
                }
                // Needed because with logging off the body is never read; closing releases the
                // connection either way.
                response.close();
            }
        });
    }

    /**
     * 用户交互的上报
     *
     * @param context
     * @param triggerNode
     */
    public ApiClient(Context context, String adsId, String advId, String codeNo, String clientId, int triggerNode) {
        // Report variant that sends codeNo instead of code and message; codeNo and clientId are
        // both optional.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setAdsId(adsId);
        adRequestData.setAdvId(advId);
        adRequestData.setType(String.valueOf(triggerNode));
        if (!TextUtils.isEmpty(clientId)) {
            adRequestData.setClientId(clientId);
        }
        if (!TextUtils.isEmpty(codeNo)) {
            adRequestData.setCodeNo(codeNo);
        }
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbAction2:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .url(AdConfig.actionUrl())
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                if (MbAdSdk.mbIsLog) {
                    System.out.println(StringBuilderUtils.newBuilder("mbAction2Response:")
                            .append(response.body().string()).toString());
                }
                // Closes the response whether or not the body was read for logging.
                response.close();
            }
        });
    }

    /**
     * 用户交互的上报
     *
     * @param context
     */
    public ApiClient(Context context, String adsId, String advId, String clientId, String showId, int triggerNode, String biddingType, String ecpm, String codeNo, String reqId, String adnName) {
        // Report variant with bidding details; clientId, biddingType, ecpm, reqId, showId and
        // adnName are optional, but codeNo is set even when empty, unlike in the previous
        // overload.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setAdsId(adsId);
        adRequestData.setAdvId(advId);
        if (!TextUtils.isEmpty(clientId)) {
            adRequestData.setClientId(clientId);
        }
        if (!TextUtils.isEmpty(biddingType)) {
            adRequestData.setBiddingType(biddingType);
        }
        if (!TextUtils.isEmpty(ecpm)) {
            adRequestData.setEcpm(ecpm);
        }
        if (!TextUtils.isEmpty(reqId)) {
            adRequestData.setReqId(reqId);
        }
        if (!TextUtils.isEmpty(showId)) {
            adRequestData.setShowId(showId);
        }
        if (!TextUtils.isEmpty(adnName)) {
            adRequestData.setAdnName(adnName);
        }
        // codeNo is assigned unconditionally, so an empty or null value is still passed to the
        // setter and reaches the serialised request.
        adRequestData.setCodeNo(codeNo);
        adRequestData.setType(String.valueOf(triggerNode));
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbAction:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbAction2:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.actionUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                if (MbAdSdk.mbIsLog) {
                    System.out.println(StringBuilderUtils.newBuilder("mbActionResponse:")
                            .append(response.body().string()).toString());
                }
                // Response is closed in all cases; any failure is dropped silently.
                response.close();
            }
        });
    }

    /**
     * @param context
     * @param method
     */
    public ApiClient(Context context, final String token, final String method, final String accountType, final String openid, final String activityId, final MbWatchManListener listener) {
        // Risk-check with channel fixed at "4". The method code selects which optional fields are
        // filled, and method must be non-null because equals is called on it.
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setToken(token);
        adRequestData.setChannel("4");
        adRequestData.setMethod(method);
        adRequestData.setAccountType(accountType);
        // Login: openid goes to openId.
        if (method.equals(AntiEnum.Login.getCode())) {
            adRequestData.setOpenId(openid);
        } else if (method.equals(AntiEnum.Activity.getCode())) {
            // Activity: activityId goes to activityId, and the openid parameter is sent as
            // activityType.
            adRequestData.setActivityId(activityId);
            adRequestData.setActivityType(openid);
        } else if (method.equals(AntiEnum.Withdrawal.getCode())) {
            // Withdrawal: the activityId parameter is sent as the amount and openid as openId. Any
            // other method code adds no extra fields.
            adRequestData.setAmount(activityId);
            adRequestData.setOpenId(openid);
        }
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("火山引擎:", sortJson, System.out);
        }
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("火山引擎:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder()
                .url(AdConfig.watchManUrl())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.result(true));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("火山引擎body：", body, System.out);
                }
                // Here a single try covers the parse and the posting, so any exception in this
                // block posts result(true); the outcome matches the other risk checks.
                try {
                    if (!TextUtils.isEmpty(body)) {
                        final WatchManResponse watchManResponse = gson.fromJson(body, WatchManResponse.class);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if ("00".equals(watchManResponse.respCode)) {
                                    // false only for respCode "00" with data 2; every other case
                                    // reports true.
                                    listener.result(watchManResponse.data == 2 ? false : true);
                                } else {
                                    listener.result(true);
                                }
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.result(true);
                            }
                        });
                    }
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.result(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * 广告激励请求的数据埋点
     *
     * @param context
     * @param codeNo
     */
    public ApiClient(Context context, final String adsId, final String advId, final String codeNo, String clientId,
                     String ecpm, Map<String, String> extra, String showId, String url, final ResultCallback callback) {
        // Builds four random decimal digits appended one at a time; a new Random per loop
        // iteration still gives one digit 0 to 9 each time.
        String str = "";
        for (int i = 0; i < 4; i++) {
            Random random = new Random();
            str = StringBuilderUtils.newBuilder(str).append(random.nextInt(10)).toString();
        }
        long id = System.currentTimeMillis();
        // transId is the current millisecond count followed by the four digits as text, for
        // example 1000 ms with digits 0,4,7,2 gives "10000472"; leading zeros in the suffix are
        // kept because the digits are concatenated as characters.
        String transId = id + str;
        final AdRequest adRequestData = createBaseRequest();
        adRequestData.setAdsId(adsId);
        adRequestData.setTransId(transId);
        adRequestData.setAdvId(advId);
        // codeNo, showId, clientId and ecpm are each sent only when non-empty; adsId, transId and
        // advId are always set.
        if (!TextUtils.isEmpty(codeNo)) {
            adRequestData.setCodeNo(codeNo);
        }
        if (!TextUtils.isEmpty(showId)) {
            adRequestData.setShowId(showId);
        }
        if (!TextUtils.isEmpty(clientId)) {
            adRequestData.setClientId(clientId);
        }
        if (!TextUtils.isEmpty(ecpm)) {
            adRequestData.setEcpm(ecpm);
        }
        String jsonStr = gson.toJson(adRequestData);
        String sortJson = CommonUtils.mapToQuery(jsonStr);
        try {
            String key = "YOUR_SECRET_KEY_";
            String encrypted = CryptoHelper.getInstance().encrypt(key, MbAdSdk.uuid);
            sortJson += "&key=" + encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbreward:", sortJson, System.out);
        }
        // The sign is computed before extra is attached below, so the extra map travels in the
        // body but is not covered by the MD5.
        String sign = CommonUtils.md5(sortJson);
        adRequestData.setSign(sign);
        // A null extra leaves the field untouched; a non-null map is serialised by Gson in the
        // second toJson call.
        if (extra != null) {
            adRequestData.setExtra(extra);
        }
        final String json = gson.toJson(adRequestData);
        if (MbAdSdk.mbIsLog) {
            LogUtils.log("mbreward2:", json, System.out);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        RequestBody body = RequestBody.create(jsonMediaType, json);
        // Unlike the other overloads, the endpoint comes from the caller's url argument rather
        // than AdConfig.
        Request request = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent(context))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network failure reports "0" with the exception message, like the init
                        // and ad requests.
                        callback.failed("0", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理响应数据
                String body = response.body().string();
                if (MbAdSdk.mbIsLog) {
                    LogUtils.log("激励视频body：", body, System.out);
                }
                if (!TextUtils.isEmpty(body)) {
                    final AdRewardResponse rewardResponse;
                    try {
                        // Parse failure is reported as "400" and the method returns before the
                        // success post.
                        rewardResponse = gson.fromJson(body, AdRewardResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.failed("400", "请求接口成功但是没有数据");
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("00".equals(rewardResponse.respCode)) {
                                // On respCode "00" the reward data is passed on; otherwise the
                                // server's code and message go to failed.
                                callback.success(rewardResponse.data);
                            } else {
                                callback.failed(rewardResponse.respCode, rewardResponse.respMsg);
                            }
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failed("400", "请求接口成功但是没有数据");
                        }
                    });
                }
            }
        });
    }

    /**
     * Return WebView default userAgent
     */
    public static String getUserAgent(Context context) {
        // Prefers the WebView default agent on API 17 and above, falling back to the http.agent
        // system property when that call throws or the platform is older. Every non-printable or
        // non-ASCII character is then escaped so the result can be used as an HTTP header value,
        // which OkHttp rejects if it contains such characters.
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // getDefaultUserAgent was added in API 17 (JELLY_BEAN_MR1), hence the version
                // guard before calling it.
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }

        // Rebuilt character by character so that only the unsafe characters are replaced and the
        // rest is copied verbatim.
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Implemented in the native library loaded in the static block; its return value is encrypted
     * and used as the first argument to the RSA encryptor in the init request.
     */
    public native String stringMbJNI();
}
