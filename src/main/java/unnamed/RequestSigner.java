/*
 * Builds HTTP request headers for a params map and an optional bearer token, with a seconds
 * timestamp and a hex digest signature. Each constructor sets the timestamp, then computes sign
 * with buildSign, then adds device headers only when the stored privacy flag is true, then the
 * fixed headers. Because buildSign runs inside the constructor, it sees body as null and
 * contentType as empty, so the signature is taken over "json=" plus the fixed suffix. The params
 * map enters the signature only through the non-JSON branch of buildSign.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mb.adsdk.tools.DeviceUtils;
import com.xy.intact.MyApplication;
import com.xy.intact.utils.SpfUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestSigner<T> {
    public final String appId = "";
    public final String channelId = "";
    public final String token = "";
    public final String version = "1.0.5";
    public String contentType = "";
    /**
     * First ten digits of the millisecond clock: 1234567890123 becomes "1234567890", the whole
     * seconds for any 13-digit value.
     */
    public final String timestamp;
    public final String sign;

    public Map<String, String> params;
    public final Map<String, String> headers;
    /**
     * Set only by the token constructor when the token is non-empty; otherwise it stays null.
     */
    public String authorization;

    public RequestSigner(Map<String, String> params) {
        this.params = params;
        this.headers = new HashMap<>();
        this.timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        // Must follow the timestamp assignment, because buildSign writes the timestamp into the
        // signed string.
        this.sign = this.buildSign();
        // 隐私授权后才读取的设备信息请求头
        if (SpfUtils.getBooleanWithDefault(SpfKeys.PRIVACY_AGREED, false)) {
            String _token = SpfUtils.getString(SpfKeys.TOKEN);
            String imei = DeviceUtils.getImei(MyApplication.getContext());
            String deviceId = DeviceUtils.getAndroidID(MyApplication.getContext());
            String oaid = SpfUtils.getString(SpfKeys.OAID);
            // Each device header is added only when its value is non-empty, so a missing value
            // leaves no entry instead of an empty one.
            if (!TextUtils.isEmpty(_token)) {
                this.headers.put("", _token);
            }
            if (!TextUtils.isEmpty(imei)) {
                this.headers.put("imei", imei);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                this.headers.put("deviceId", deviceId);
            }
            if (!TextUtils.isEmpty(oaid)) {
                this.headers.put("oaid", oaid);
            }
        }
        // Added unconditionally after the device headers. They overwrite any entry with the same
        // key, and ContentType is the empty string here.
        this.headers.put("timestamp", this.timestamp);
        this.headers.put("appId", this.appId);
        this.headers.put("channelId", this.channelId);
        this.headers.put("ContentType", this.contentType);
        this.headers.put("sign", this.sign);
        this.headers.put("version", this.version);
    }

    /**
     * Never assigned in this class; buildSign reads it, and inside the constructors it is still
     * null.
     */
    public T body;

    public RequestSigner(String token, Map<String, String> params) {
        this.params = params;
        this.headers = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            this.authorization = "Bearer " + token;
        }
        this.timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        this.sign = this.buildSign();

        // 隐私授权后才读取的设备信息请求头
        if (SpfUtils.getBooleanWithDefault(SpfKeys.PRIVACY_AGREED, false)) {
            String _token = SpfUtils.getString(SpfKeys.TOKEN);
            String imei = DeviceUtils.getImei(MyApplication.getContext());
            String deviceId = DeviceUtils.getAndroidID(MyApplication.getContext());
            String oaid = SpfUtils.getString(SpfKeys.OAID);
            if (!TextUtils.isEmpty(_token)) {
                this.headers.put("", _token);
            }
            if (!TextUtils.isEmpty(imei)) {
                this.headers.put("imei", imei);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                this.headers.put("deviceId", deviceId);
            }
            if (!TextUtils.isEmpty(oaid)) {
                this.headers.put("oaid", oaid);
            }
        }
        this.headers.put("timestamp", this.timestamp);
        this.headers.put("appId", this.appId);
        this.headers.put("channelId", this.channelId);
        this.headers.put("ContentType", this.contentType);
        // Guarded by the same check as authorization, so a null value is never stored.
        if (!TextUtils.isEmpty(token)) {
            this.headers.put("Authorization", this.authorization);
        }
        this.headers.put("sign", this.sign);
        this.headers.put("version", this.version);
    }

    /**
     * Creates a new Gson per call. With HTML escaping off, characters such as <, > and = stay
     * literal, so the signed text matches the raw JSON.
     */
    public static String toJsonString(Object obj) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        return gson.toJson(obj);
    }

    /**
     * 对字符串做摘要, 返回十六进制字符串
     */
    public static String digestHex(String str) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII text.
            md.update(str.getBytes());
            digest = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Converts the signed byte to 0..255 and pads it to two hex digits: -1 becomes 255
                // and then "ff", and 10 becomes "0a".
                int temp = digest[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(temp));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the algorithm is unavailable; the caller then gets null as the
        // signature.
        return null;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String buildSign() {
        String signStr = "";
        // The JSON branch applies when contentType is empty or application/json. With a null body
        // the text is just "json=".
        if (TextUtils.isEmpty(this.contentType) || this.contentType.equals("application/json")) {
            if (this.body == null) {
                signStr += "json=";
            } else {
                signStr += "json=" + RequestSigner.toJsonString(this.body);
            }
        } else {
            // A null params map returns the empty string directly, skipping both the suffix and
            // the digest.
            if (this.params == null) {
                return "";
            }
            // Sorting the keys and copying them into a LinkedHashMap fixes the order: {b=2, a=1}
            // yields "a=1&b=2", and a null value is written as "null".
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            Object[] key = this.params.keySet().toArray();
            Arrays.sort(key);
            for (Object o : key) {
                linkedHashMap.put((String) o, this.params.get(o));
            }
            for (Map.Entry<String, String> m : linkedHashMap.entrySet()) {
                String k = m.getKey();
                String v = m.getValue();
                if (TextUtils.isEmpty(signStr)) {
                    signStr += k + "=" + v;
                } else {
                    signStr += "&" + k + "=" + v;
                }
            }
        }
        // An empty map leaves signStr empty, so no leading "&" is added. After "json=" the text
        // becomes "json=&appId=YOUR_APP_ID&channelId=YOUR_CHANNEL_ID&version=1.0.5&timestamp="
        // plus the timestamp. These literals are used, not the appId and channelId fields.
        if (TextUtils.isEmpty(signStr)) {
            signStr += "appId=" + "YOUR_APP_ID" + "&" + "channelId=" + "YOUR_CHANNEL_ID" + "&" + "version=" + this.version + "&" + "timestamp=" + this.timestamp + "" + "";
        } else {
            signStr += "&appId=" + "YOUR_APP_ID" + "&" + "channelId=" + "YOUR_CHANNEL_ID" + "&" + "version=" + this.version + "&" + "timestamp=" + this.timestamp + "" + "";
        }
        return RequestSigner.digestHex(signStr);
    }

}
