/*
 * Finds a package's uid through PackageManager, using -1 for a missing package; isInstalled only
 * tests for that -1.
 */
package com.melrilin.punch.flow;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUidResolver {
    /**
     * The package's uid, or -1 when it is not installed.
     */
    public static int getUid(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getUid(context, packageName) != -1;
    }
}
