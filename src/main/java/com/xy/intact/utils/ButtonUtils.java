/*
 * Detects repeated clicks from one last click time and id kept in static fields; the two shorter
 * methods use a 2000 ms window.
 */
package com.xy.intact.utils;

public class ButtonUtils {
    public static long lastClickTime;
    public static int lastClickId = -1;

    public static boolean isFastClick() {
        return isFastClickWithin(-1, 2000L);
    }

    public static boolean isFastClickById(int id) {
        return isFastClickWithin(id, 2000L);
    }

    /**
     * 同一个id在within毫秒内再次点击时视为重复点击
     *
     * @param id     区分点击来源的id，可以是View的id，也可以是自己操作对象返回的某个值
     * @param within 判定为重复点击的时间间隔（毫秒）
     * @return 是否为重复点击
     */
    public static boolean isFastClickWithin(int id, long within) {
        long currentClickTime = System.currentTimeMillis();
        boolean sameId = lastClickId == id;
        long intervalTime = currentClickTime - lastClickTime;
        // A rejected click leaves lastClickTime alone, so with id 5 at 1000, 2500 and 3100 ms only
        // the 2500 call returns true; lastClickTime > 0 lets the first call pass.
        if (sameId && lastClickTime > 0 && intervalTime < within) {
            return true;
        }
        lastClickTime = currentClickTime;
        lastClickId = id;
        return false;
    }

}
