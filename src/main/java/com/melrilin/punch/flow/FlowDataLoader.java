/*
 * Builds the per-app traffic list: received plus sent bytes are summed per uid for Wi-Fi and
 * mobile, then joined to every installed application by uid. Apps with nothing on the asked
 * flowType are dropped and the rest are sorted by it, largest first.
 */
package com.melrilin.punch.flow;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.SparseArray;

import com.melrilin.punch.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowDataLoader {

    /**
     * Today's installed apps that used traffic of the given flowType (0 Wi-Fi, 1 mobile), most
     * bytes first.
     */
    public static List<FlowItem> load(Context context, int type) {
        // The range runs from the day boundary DateUtils gives for now up to this moment.
        long start = DateUtils.toMillis(DateUtils.getDayBoundary(DateUtils.now(), true));
        long end = System.currentTimeMillis();
        // Both networks are queried whatever type is asked, because each FlowItem holds both
        // counts; a failed query yields an empty array, so every app reads 0 there.
        SparseArray<Long> wifi = bytesByUid(context, ConnectivityManager.TYPE_WIFI, start, end);
        SparseArray<Long> mobile = bytesByUid(context, ConnectivityManager.TYPE_MOBILE, start, end);
        PackageManager pm = context.getPackageManager();
        List<FlowItem> items = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            FlowItem item = new FlowItem(info.packageName, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info),
                    wifi.get(info.uid, 0L), mobile.get(info.uid, 0L));
            if (item.getBytes(type) > 0) {
                items.add(item);
            }
        }
        Collections.sort(items, (a, b) -> Long.compare(b.getBytes(type), a.getBytes(type)));
        return items;
    }

    public static SparseArray<Long> bytesByUid(Context context, int networkType, long start, long end) {
        SparseArray<Long> result = new SparseArray<>();
        try {
            NetworkStats stats = FlowStats.manager(context).querySummary(networkType, null, start, end);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.getNextBucket(bucket)) {
                // A uid can appear in several buckets, so each bucket adds to the uid's running
                // total.
                result.put(bucket.getUid(), result.get(bucket.getUid(), 0L) + bucket.getRxBytes() + bucket.getTxBytes());
            }
            stats.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
