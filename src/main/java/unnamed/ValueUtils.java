/*
 * Static helpers for loose value handling: reading an int with a fallback, summing the non-null
 * floats of a map, adding to a per-key long counter and mapping an index to a bit flag;
 * discardJson does nothing and isFlagEnabled always returns false.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class ValueUtils {

    /**
     * 解析int类型默认值。
     *
     * @param value   要解析的值。
     * @param defInt  默认值。
     * @return 解析出来的值。
     */
    public static int parseIntOrDefault(Object value, int defInt) {
        if (value == null) {
            return defInt;
        }
        // Only Integer and String are read; any other type, such as 5L or 5.0, returns defInt.
        if (value instanceof Integer) {
            return (int) value;
        } else if (value instanceof String) {
            try {
                // Text that is not a valid int, such as "12a" or a number beyond int range, ends
                // in the catch and returns defInt.
                return Integer.parseInt(String.valueOf(value));
            } catch (Throwable e) {
                return defInt;
            }
        } else {
            return defInt;
        }
    }

    /**
     * 计算所有非空值的总和。
     *
     * @param weightsMap 要求和的映射。
     * @return 返回总和。
     */
    public static Float sumFloatValues(Map<? super String, Float> weightsMap) {
        // An empty map or one with only null values gives 0.0; the float is boxed on return, so
        // the result is never null.
        float range = 0;
        for (Float value : weightsMap.values()) {
            if (value != null) {
                range += value;
            }
        }
        return range;
    }

    /**
     * 把 value 累加到 key 的计数上并返回新值；key 或 counter 为空时返回 -1。
     */
    public static Long addToCounter(Map<? super String, Long> counter, String key, Long value) {
        if (key == null || counter == null) {
            return -1L;
        }
        Long currentValue = counter.get(key);
        if (currentValue != null) {
            // With counter {a=3}, adding 2 under "a" stores and returns 5. A null value unboxes
            // here and throws when the key exists; for a new key null is stored and returned.
            value += currentValue;
        }
        counter.put(key, value);
        return value;
    }

    public static void discardJson(JSONObject jsonObject) {
    }

    public static boolean isFlagEnabled(int x) {
        return false;
    }

    /**
     * 按索引返回对应的位标志，未知索引返回 0。
     */
    public static int flagFromIndex(int index) {
        // Indices 0 to 5 map to bits 2 to 7, so index 3 gives 1 << 5 = 32; any other index,
        // including negatives, gives 0.
        switch (index) {
            case 0:
                return 1 << 2;
            case 1:
                return 1 << 3;
            case 2:
                return 1 << 4;
            case 3:
                return 1 << 5;
            case 4:
                return 1 << 6;
            case 5:
                return 1 << 7;
            default:
                return 0;
        }
    }
}
