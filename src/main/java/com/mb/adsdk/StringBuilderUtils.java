package com.mb.adsdk;

public final class StringBuilderUtils {

    /**
     * Returns a new builder already holding str, ready for chained appends.
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

}
