/*
 * Wraps NetworkStatsManager for whole-device totals: manager fetches the service through the
 * application context, getBytes sums received and sent bytes for a range, and getTotalBytes asks
 * from time zero to now.
 */
package com.melrilin.punch.flow;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;

/**
 * Device-wide traffic from NetworkStatsManager. networkType is ConnectivityManager's: 1 Wi-Fi,
 * 0 mobile.
 */
public class FlowStats {

    public static NetworkStatsManager manager(Context context) {
        return (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    /**
     * Received plus sent bytes between from and to; 0 when the query is refused.
     */
    public static long getBytes(Context context, int networkType, long from, long to) {
        try {
            // Any exception from the query is logged and turned into 0, so callers cannot tell a
            // failure from no traffic.
            NetworkStats.Bucket bucket = manager(context).querySummaryForDevice(networkType, null, from, to);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getTotalBytes(Context context, int networkType) {
        return getBytes(context, networkType, 0, System.currentTimeMillis());
    }
}
