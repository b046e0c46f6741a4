/*
 * Holds one app's package, label, icon and two byte counts in a two-slot array, index 0 Wi-Fi and
 * 1 mobile, unlike ConnectivityManager's numbering.
 */
package com.melrilin.punch.flow;

import android.graphics.drawable.Drawable;

/**
 * One app's traffic today, by flowType (0 Wi-Fi, 1 mobile).
 */
public class FlowItem {
    public final String packageName;
    public final String name;
    public final Drawable icon;
    public final long[] bytes;

    public FlowItem(String packageName, String name, Drawable icon, long wifiBytes, long mobileBytes) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.bytes = new long[]{wifiBytes, mobileBytes};
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * type must be 0 or 1; anything else throws ArrayIndexOutOfBoundsException.
     */
    public long getBytes(int type) {
        return bytes[type];
    }
}
