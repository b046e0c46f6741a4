package com.melrilin.punch.app.utils;

import android.content.Context;

import com.melrilin.punch.app.App;

public class AppInstallUtils {
    public static long getFirstInstallTime() {
        Context context = App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
