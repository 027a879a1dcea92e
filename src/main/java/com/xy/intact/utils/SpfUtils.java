/*
 * Reads and writes string, int and boolean values in one private preferences file named
 * config_daybag_xy, taking the Context from MyApplication.getInstance(). Each method looks the
 * file up again and keeps it in the static prefs field, and each write keeps its editor in the
 * static editor field, so these fields only reflect the latest call.
 */
package com.xy.intact.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xy.intact.MyApplication;

public class SpfUtils {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    //* ---------------------------------------------------获取存储数据
    //String类型
    public static String getString(String key) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        // A missing key gives the empty string here, while getInt gives 0 and getBoolean gives
        // false.
        return prefs.getString(key, "");
    }

    //Int类型
    public static int getInt(String key) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    //Boolean类型：默认false
    public static boolean getBoolean(String key) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    //Boolean类型：支持自定义默认值的时候
    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        // Use this when false is not a fitting fallback, such as a flag that should read true
        // until first stored.
        return prefs.getBoolean(key, defaultValue);
    }

    //* ---------------------------------------------------存储数据
    //String类型
    public static void putString(String key, String value) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once, so a following get sees the new value,
        // while the disk write runs in the background and reports no result.
        editor.apply();
    }

    //Int类型
    public static void putInt(String key, int value) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    //Boolean类型
    public static void putBoolean(String key, boolean value) {
        prefs = MyApplication.getInstance().getSharedPreferences("config_daybag_xy", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


}
