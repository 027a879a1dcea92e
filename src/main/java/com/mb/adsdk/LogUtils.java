package com.mb.adsdk;

import java.io.PrintStream;

/**
 * 调试日志（MbAdSdk.mbIsLog 打开时由调用方使用）。
 */
public class LogUtils {

    /**
     * Tag and msg are joined with no separator between them.
     */
    public static void log(String tag, String msg, PrintStream out) {
        out.println(tag + msg);
    }

    public static void printLine(String tag, String msg, PrintStream out) {
        out.println(tag + msg);
    }
}
