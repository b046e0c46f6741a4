/*
 * Holds one shared instance that checks a looked-up string setting against an expected value,
 * using a caller-given boolean when the setting is absent.
 */
package com.melrilin.punch.app.wallpaper;

import android.text.TextUtils;

public class RemoteConfig {

    /**
     * INSTANCE is created when this holder class is first used, which is the first getInstance
     * call unless INSTANCE is read directly.
     */
    public static final class InstanceHolder {
        public static final RemoteConfig INSTANCE = new RemoteConfig();

        public static RemoteConfig getInstance() {
            return INSTANCE;
        }
    }

    public static RemoteConfig getInstance() {
        return RemoteConfig.InstanceHolder.getInstance();
    }

    /**
     * Returns defaultValue only when the lookup gives null. Otherwise it returns whether the
     * string equals value.
     */
    public boolean isConfigValueEqual(String key, String value, boolean defaultValue) {
        String string = (String) com.bytedance.applog.a_2.a(key, null);
        return string != null ? TextUtils.equals(string, value) : defaultValue;
    }

}
