package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    public static final StringDecoder decoder = new StringDecoder();
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String resolve(String key) {
        String cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        String decoded = decoder.decode(key);
        // Null results are not cached, so they are decoded again on each call. A null key throws
        // from ConcurrentHashMap.
        if (decoded != null) {
            cache.put(key, decoded);
        }
        return decoded;
    }
}
