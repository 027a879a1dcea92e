// Stand-in for the Alipay SDK's authorization (com.alipay.sdk.app.AuthTask), which can't be had here.
// authV2 answers, on the calling thread as the real call does, the result of a granted authorization:
// resultStatus "9000" and a result string "success=true&result_code=200&auth_code=...". The auth code is
// made from the request: "ac" and the request's target_id, or, without one, the 8 hex digits of its hash.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String authCode = null;
        String decoded;
        try {
            decoded = URLDecoder.decode(authInfo, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            decoded = authInfo;
        }
        for (String pair : decoded.split("&")) {
            if (pair.startsWith("target_id=")) {
                authCode = "ac" + pair.substring("target_id=".length());
            }
        }
        if (authCode == null || authCode.length() == 2) {
            authCode = String.format(Locale.US, "ac%08x", authInfo.hashCode());
        }
        Map<String, String> result = new HashMap<>();
        // This stub always grants with "9000", unlike Alipay, whose answer depends on what the
        // user does.
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode);
        result.put("memo", "");
        return result;
    }
}
