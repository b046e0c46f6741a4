/*
 * Sums received and sent bytes for one uid over a range by walking every bucket of a per-uid
 * details query; the short form covers time zero to now.
 */
package com.melrilin.punch.flow;

import android.app.usage.NetworkStats;
import android.content.Context;

/**
 * One app's traffic from NetworkStatsManager, by uid and ConnectivityManager network type.
 */
public class TrafficStats {

    public static long getBytes(Context context, int uid, int networkType) {
        return getBytes(context, uid, networkType, 0, System.currentTimeMillis());
    }

    public static long getBytes(Context context, int uid, int networkType, long start, long end) {
        long total = 0;
        try {
            NetworkStats stats = FlowStats.manager(context).queryDetailsForUid(networkType, null, start, end, uid);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.getNextBucket(bucket)) {
                total += bucket.getRxBytes() + bucket.getTxBytes();
            }
            stats.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }
}
