package com.xy.intact.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the Alipay authorization request: the parameters the server gives (pid, app id, target
 * id) and the signature type, joined as "key=value&..." with the values URL-encoded. The caller
 * appends the server's signature.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String pid, String appId, String targetId, boolean rsa2) {
        // A TreeMap keeps keys sorted, so the string always reads app_id, pid, sign_type,
        // target_id in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("pid", pid);
        params.put("app_id", appId);
        params.put("target_id", targetId);
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    public static String buildOrderParam(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys go in raw and values URL-encoded; null becomes empty, and a space encodes as +,
            // e.g. "a b" gives target_id=a+b.
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
