/*
 * Builds the header map for an HTTP request and signs it. Each constructor first fixes a seconds
 * timestamp, then computes a hex digest over either a JSON-serialised body or a sorted parameter
 * map, followed by fixed app fields. It then fills headers with the timestamp, app and channel
 * ids, content type, signature, app version, a non-empty authorization token, and device
 * identifiers when the stored privacy flag is true. The timestamp must exist before signing
 * because both signing methods embed it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mb.adsdk.tools.DeviceUtils;
import com.xy.intact.MyApplication;
import com.xy.intact.utils.SpfUtils;
import com.xy.intact.utils.ToolUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBodyBuilder<T> {
    public  T body;
    public  String baseUrl = "";
    public  String path = "";
    public  String contentType = "";

    /**
     * Only the token-and-params constructor sets this; buildSignString reads it, so it must be
     * non-null by then.
     */
    public Map<String, String> params;
    public final String signature;

    public final Map<String, String> headers;

    public final String timestamp;


    /**
     * Body is assigned before computeSignature runs, so the signature covers the body's JSON.
     */
    public RequestBodyBuilder(T body) {
        this.contentType = "application/json";
        headers = new HashMap<>();
        this.body = body;
        // Keeping the first 10 of the 13 millisecond digits truncates to whole seconds, e.g.
        // 1234567890123 becomes 1234567890.
        this.timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        this.signature = computeSignature();

        // Device identifiers are read and sent only when the stored privacy flag is true; a
        // missing flag counts as false. Each one is added only when non-empty.
        if (SpfUtils.getBooleanWithDefault(SpfKeys.PRIVACY_AGREED, false)){
            String imsi = SpfUtils.getString(SpfKeys.IMSI);
            String imei = DeviceUtils.getImei(MyApplication.getContext());
            String androidID = DeviceUtils.getAndroidID(MyApplication.getContext());
            String oaid = SpfUtils.getString(SpfKeys.OAID);
            if (!TextUtils.isEmpty(imsi)) {
                headers.put("", imsi);
            }
            if (!TextUtils.isEmpty(imei)) {
                headers.put("imei", imei);
            }
            if (!TextUtils.isEmpty(androidID)) {
                headers.put("deviceId", androidID);
            }
            if (!TextUtils.isEmpty(oaid)) {
                headers.put("oaid", oaid);
            }
        }

        this.headers.put("timestamp", timestamp);
        this.headers.put("appId", "4");
        this.headers.put("channelId", "");

        final String token = SpfUtils.getString(SpfKeys.TOKEN);

        // The stored token becomes the Authorization header only when non-empty; otherwise that
        // header is absent.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", token);
        }

        this.headers.put("ContentType", contentType);
        this.headers.put("signture", signature);
        this.headers.put("version", ToolUtils.getAppVersion(false));
    }


    /**
     * Body stays null here, so computeSignature signs json= with an empty value.
     */
    public RequestBodyBuilder() {
        this.contentType = "application/json";
        headers = new HashMap<>();
        this.timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        this.signature = computeSignature();

        if (SpfUtils.getBooleanWithDefault(SpfKeys.PRIVACY_AGREED, false)){
            String imsi = SpfUtils.getString(SpfKeys.IMSI);
            String imei = DeviceUtils.getImei(MyApplication.getContext());
            String androidID = DeviceUtils.getAndroidID(MyApplication.getContext());
            String oaid = SpfUtils.getString(SpfKeys.OAID);
            if (!TextUtils.isEmpty(imsi)) {
                headers.put("", imsi);
            }
            if (!TextUtils.isEmpty(imei)) {
                headers.put("imei", imei);
            }
            if (!TextUtils.isEmpty(androidID)) {
                headers.put("deviceId", androidID);
            }
            if (!TextUtils.isEmpty(oaid)) {
                headers.put("oaid", oaid);
            }
        }

        this.headers.put("timestamp", timestamp);
        this.headers.put("appId", "4");
        this.headers.put("channelId", "");

        final String token = SpfUtils.getString(SpfKeys.TOKEN);

        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", token);
        }

        this.headers.put("ContentType", contentType);
        this.headers.put("signture", signature);
        this.headers.put("version", ToolUtils.getAppVersion(false));
    }


    public static String toJson(final Object object) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        final Gson gson = gsonBuilder.create();
        return gson.toJson(object);
    }

    /**
     * Returns the live map, not a copy, so the caller's changes alter this builder's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    // Hex-encoded digest of the string, or null if the algorithm is unavailable.
    public static String digestToHex(String string) {
        // Stays null when the digest algorithm cannot be obtained, and that null then becomes the
        // signature.
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(string.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Bytes are signed; adding 256 maps -1..-128 to 255..128, e.g. -1 becomes 255,
                // printed as ff.
                int val = bytes[i];
                if (val < 0) {
                    val += 256;
                }
                // Values below 16 would print as one hex digit, so a leading zero keeps every byte
                // at two characters, e.g. 10 becomes 0a.
                if (val < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(val));
            }
            result = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The content type is text/xml, the signature comes from buildSignString over params, and
     * Authorization uses the token argument rather than the stored one.
     */
    public RequestBodyBuilder(String token, Map<String, String> params) {
        this.baseUrl = "";
        this.path = "";
        this.contentType = "text/xml";
        this.params = params;
        headers = new HashMap<>();
        this.timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        this.signature = buildSignString();

        if (SpfUtils.getBooleanWithDefault(SpfKeys.PRIVACY_AGREED, false)){
            String imsi = SpfUtils.getString(SpfKeys.IMSI);
            String imei = DeviceUtils.getImei(MyApplication.getContext());
            String androidID = DeviceUtils.getAndroidID(MyApplication.getContext());
            String oaid = SpfUtils.getString(SpfKeys.OAID);
            if (!TextUtils.isEmpty(imsi)) {
                headers.put("", imsi);
            }
            if (!TextUtils.isEmpty(imei)) {
                headers.put("imei", imei);
            }
            if (!TextUtils.isEmpty(androidID)) {
                headers.put("deviceId", androidID);
            }
            if (!TextUtils.isEmpty(oaid)) {
                headers.put("oaid", oaid);
            }
        }

        this.headers.put("timestamp", timestamp);
        this.headers.put("appId", "4");
        this.headers.put("channelId", "");
        this.headers.put("ContentType", contentType);
        this.headers.put("signture", signature);
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", token);
        }
        this.headers.put("version", ToolUtils.getAppVersion(false));
    }

    // Signs the params sorted by key, followed by the fixed app fields.
    public final String buildSignString() {
        // Copies params into insertion order sorted by the keys' natural String order; a null
        // params map throws NullPointerException at keySet.
        LinkedHashMap<String, String> sortedParams = new LinkedHashMap<>();
        Object[] arr = params.keySet().toArray();
        Arrays.sort(arr);
        for (Object key : arr) {
            sortedParams.put((String) key, params.get(key));
        }
        String param = "";
        // Joins as name=value pairs with &, e.g. {b=2, a=1} gives a=1&b=2; null values print as
        // null.
        for(Map.Entry<String, String> entry : sortedParams.entrySet()){
            String name= entry.getKey();
            String value= entry.getValue();
            if (TextUtils.isEmpty(param)) {
                param = name + "=" + value;
            } else {
                param = param + "&" + name + "=" + value;
            }
        }
        if (TextUtils.isEmpty(param)) {
            param += "appId=4&channelId=455416128299208704&version="
                    + ToolUtils.getAppVersion(false) + "&timestamp=" + timestamp + "";
        } else {
            param += "&appId=4&channelId=455416128299208704&version="
                    + ToolUtils.getAppVersion(false) + "&timestamp=" + timestamp + "";
        }
        return digestToHex(param);
    }


    /**
     * Signs json= followed by the body's JSON, or json= alone for a null body, then the same fixed
     * fields and timestamp as buildSignString; it reads body and timestamp, so both must be set
     * first.
     */
    public final String computeSignature() {
        String param = "";
        if (body == null) {
            param += "json=";
        } else {
            param += "json=" + toJson(body);
        }
        param += "&appId=4&channelId=455416128299208704&version="
                + ToolUtils.getAppVersion(false) + "&timestamp=" + timestamp + "";
        return digestToHex(param);
    }

}
