package com.melrilin.punch.app.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class UsageStatsUtils {
    /**
     * True when the usage-access app-op is allowed for this app.
     */
    public static boolean isAvailable(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
