// Stand-in for the CloudMatch cloud-config SDK (not served here). A run or a test fills VALUES; a
// key that is absent gives the default.
package com.walkfun.cloudmatch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudMatch {
    public static final CloudMatch INSTANCE = new CloudMatch();
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public String getCloudConfig(String key, String defaultValue) {
        String value = VALUES.get(key);
        return value != null ? value : defaultValue;
    }
}
