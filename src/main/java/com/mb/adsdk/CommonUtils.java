/*
 * Static helpers used across the SDK. They convert between dp and pixels using an Activity's
 * display density, build random ids and tokens, hex-encode an MD5 digest, turn a flat JSON object
 * into a query string and check whether a class can be loaded. The methods share no state and can
 * be called in any order.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

public class CommonUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. With density 2.75, 10 dp
     * gives 27.5 + 0.5 = 28. Returns 0 when the density can't be read, for example when activity
     * is null.
     */
    public static int dpToPx(Activity activity, float dp) {
        float scale = 0;
        try {
            scale = activity.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns the 32 hex digits of a random UUID, then a dash, then the current epoch
     * milliseconds. Two calls in the same millisecond still differ by the UUID part.
     */
    public static String generateUuid() {
        String uuidStr = UUID.randomUUID().toString();
        uuidStr = uuidStr.replaceAll("-", "");
        //末尾拼接 毫秒数
        return uuidStr + "-" + System.currentTimeMillis();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset, or null if MD5 is not available.
     */
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] temp = md.digest();   //拿到16字节摘要
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int length = 0; length < temp.length; length++) { //循环每一位
                i = temp[length];   //拿到每一位
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example,
                // byte -1 becomes 255 and is printed as "ff".
                if (i < 0)
                    i += 256;
                // Pads values below 16 with a leading zero so each byte takes exactly two hex
                // digits: 10 gives "0a", not "a".
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();  //buf就是我们要的结果
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Inverse of dpToPx with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, which
     * becomes 10. Returns 0 if the density can't be read.
     */
    public static int pxToDp(Activity activity,float pxValue) {
        final float scale;
        try {
            scale = activity.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Encrypts a fresh random UUID string through the shared CryptoHelper instance. Any exception
     * is printed and the empty string is returned instead.
     */
    public static String generateToken() {
        String token = "";
        try {
            String key = "YOUR_SECRET_KEY";
            String uuid = java.util.UUID.randomUUID().toString();
            CryptoHelper cryptoHelper = CryptoHelper.getInstance();
            token = cryptoHelper.encrypt(key, uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Joins the top-level entries as key=value pairs separated by "&", in the map's iteration
     * order, without URL-encoding. Gson reads a bare number as a double, so {"a":"x","b":1} yields
     * "a=x&b=1.0". An empty object yields "".
     */
    public static String mapToQuery(String jsonData) {
        String query = "";
        Gson gson = new Gson();
        // Gson parses to a raw Map; non-string JSON values such as numbers are turned into text.
        Map<String, Object> map = gson.fromJson(jsonData, Map.class);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            // An empty query means no pair has been added yet, so the first pair gets no leading
            // "&".
            if (TextUtils.isEmpty(query)) {
                query = key + "=" + value;
            } else {
                query = query + "&" + key + "=" + value;
            }
        }
        return query;
    }

    /**
     * Class.forName also initializes the class when it is found. A missing class prints its stack
     * trace and yields false.
     */
    public static boolean classExists(String className) {
        boolean exists;
        try {
            Class.forName(className);
            exists = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            exists = false;
        }

        return exists;
    }

}
