package com.melrilin.punch.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrilin.punch.app.App;

public class SpUtils {
    public static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("punch", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
