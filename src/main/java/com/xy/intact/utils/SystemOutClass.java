package com.xy.intact.utils;

public class SystemOutClass {

    /**
     * 打印输出信息
     *
     * @param obj1 标签
     * @param obj2 可自动转换相应类型
     */
    public static void printLog(String obj1, Object obj2) {

        // The type checks only change the label in the output. The final branch also covers null,
        // which prints as "null".
        if (obj2 instanceof String) {
            System.out.println(obj1 + "---String----->" + ((String) obj2));
        } else if (obj2 instanceof Integer) {
            System.out.println(obj1 + "---Integer----->" + ((Integer) obj2));
        } else if (obj2 instanceof Boolean) {
            System.out.println(obj1 + "---Boolean------>" + ((Boolean) obj2));
        } else if (obj2 instanceof Float) {
            System.out.println(obj1 + "---Float------>" + ((Float) obj2));
        } else if (obj2 instanceof Long) {
            System.out.println(obj1 + "---Long------>" + ((Long) obj2));
        } else {
            System.out.println(obj1 + "--------->" + obj2);
        }
    }
}
