// Stand-in for the device's network-stats service, which Robolectric (the host here) lacks. It
// holds received and sent bytes per network type, uid and time, answers the queries that
// NetworkStatsManager sends its service, and is registered as the application's
// NETWORK_STATS_SERVICE. Runs and tests fill it with add().
package com.melrilin.punch.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class NetworkStatsStandIn {
    /** One sample: bytes of one uid on one ConnectivityManager network type at one time. */
    public static class Sample {
        final int networkType;
        final int uid;
        final long time;
        final long rxBytes;
        final long txBytes;

        Sample(int networkType, int uid, long time, long rxBytes, long txBytes) {
            this.networkType = networkType;
            this.uid = uid;
            this.time = time;
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
        }
    }

    public final List<Sample> samples = new ArrayList<>();

    /** Registers a new, empty service as the application's NETWORK_STATS_SERVICE. */
    public static NetworkStatsStandIn install(Application app) {
        NetworkStatsStandIn standIn = new NetworkStatsStandIn();
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetworkStatsManager(app, standIn.service()));
        return standIn;
    }

    /** networkType as ConnectivityManager: 1 Wi-Fi, 0 mobile. Samples are kept in time order. */
    public NetworkStatsStandIn add(int networkType, int uid, long time, long rxBytes, long txBytes) {
        int i = samples.size();
        while (i > 0 && samples.get(i - 1).time > time) i--;
        samples.add(i, new Sample(networkType, uid, time, rxBytes, txBytes));
        return this;
    }

    List<Sample> match(NetworkTemplate template, int uid, long start, long end) {
        // Any template rule other than Wi-Fi is matched as mobile, type 0, where the platform also
        // matches other rules, such as ethernet, on their own.
        int networkType = template.getMatchRule() == NetworkTemplate.MATCH_WIFI ? 1 : 0;
        List<Sample> result = new ArrayList<>();
        for (Sample s : samples) {
            if (s.networkType == networkType && (uid == -1 || s.uid == uid) && s.time >= start && s.time <= end) result.add(s);
        }
        return result;
    }

    NetworkStats summary(List<Sample> matched) {
        NetworkStats stats = new NetworkStats(0, matched.size());
        // Set, tag, packet and operation counts are always 0 here, unlike the platform's stats,
        // which carry them.
        for (Sample s : matched) stats.insertEntry(null, s.uid, 0, 0, s.rxBytes, 0, s.txBytes, 0, 0);
        return stats;
    }

    INetworkStatsService service() {
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getDeviceSummaryForNetwork":
                        case "getSummaryForAllUid":
                            return summary(match((NetworkTemplate) args[0], -1, (long) args[1], (long) args[2]));
                        case "getHistoryIntervalForUid":
                            NetworkStatsHistory.Builder history = new NetworkStatsHistory.Builder(1000, 0);
                            for (Sample s : match((NetworkTemplate) args[0], (int) args[1], (long) args[5], (long) args[6])) {
                                history.addEntry(new NetworkStatsHistory.Entry(s.time, 0, s.rxBytes, 0, s.txBytes, 0, 0));
                            }
                            return history.build();
                        default:
                            return null;
                    }
                });
        // Every method called on this service returns the one session built above, whatever its
        // name, unlike the platform service, where only the open-session calls return a session.
        return (INetworkStatsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsService.class}, (proxy, method, args) -> session);
    }
}
