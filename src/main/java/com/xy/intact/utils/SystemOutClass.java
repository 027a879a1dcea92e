/*
 * Prints a tag and a value to standard output, inserting a marker that names the value's type for
 * String, Integer, Boolean, Float and Long.
 */
package com.xy.intact.utils;

public class SystemOutClass {

    /**
     * 打印输出信息
     *
     * @param tag 标签
     * @param value 可自动转换相应类型
     */
    public static void printLog(String tag, Object value) {

        if (value instanceof String) {
            System.out.println(tag + "---String----->" + value);
        } else if (value instanceof Integer) {
            System.out.println(tag + "---Integer----->" + value);
        } else if (value instanceof Boolean) {
            System.out.println(tag + "---Boolean------>" + value);
        } else if (value instanceof Float) {
            System.out.println(tag + "---Float------>" + value);
        } else if (value instanceof Long) {
            System.out.println(tag + "---Long------>" + value);
        } else {
            // Any other type, including Double, and a null value land here, so printLog("x", null)
            // prints x--------->null.
            System.out.println(tag + "--------->" + value);
        }
    }
}
