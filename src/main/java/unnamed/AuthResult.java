package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorization (AuthTask.authV2): its status, and from its result string
 * ("key=value&...") the result code and the auth code.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    /** trimQuotes: values wrapped in double quotes are read without them. */
    public AuthResult(Map<String, String> rawResult, boolean trimQuotes) {
        // A null map leaves all three fields null, and a missing or empty result leaves resultCode
        // and authCode null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Later pairs override earlier ones, so a repeated key keeps its last value. Keys other
        // than result_code and auth_code are ignored.
        for (String pair : result.split("&")) {
            // Only the first '=' splits key from value, so "a=b=c" gives key "a" and value "b=c".
            // Pairs with no '=' are skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote from being taken as both ends.
            if (trimQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};resultCode={" + resultCode + "};authCode={" + authCode + "}";
    }
}
