// Stand-in for the A/B-config lookup of the applog SDK (not served here). A run or a test fills
// VALUES; a key that is absent gives the default.
package com.bytedance.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static Object a(String key, Object defaultValue) {
        Object value = VALUES.get(key);
        return value != null ? value : defaultValue;
    }
}
