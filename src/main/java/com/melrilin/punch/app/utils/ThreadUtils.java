package com.melrilin.punch.app.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread after the delay, since its callers touch views.
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiDelayed(Runnable runnable, long delayMillis) {
        runDelayed(runnable, delayMillis);
    }
}
