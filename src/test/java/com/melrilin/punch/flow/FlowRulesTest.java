/*
 * Checks rules of FlowFragment and its helpers on their own. It covers how the Wi-Fi and mobile
 * shares are rounded, which label each connection type gets, DateUtils day boundaries and recent
 * dates, and ByteFormatter's units.
 */
package com.melrilin.punch.flow;

import static com.melrilin.punch.flow.FlowFragmentTest.*;
import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.stubs.NetworkStatsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowRulesTest {

    @Test
    public void smallerShareTruncatesAndBothAddTo100() {
        NetworkStatsStandIn.install(RuntimeEnvironment.getApplication())
                .add(1, 1, day(1), 1, 0).add(0, 1, day(1), 2, 0).add(1, 1, day(2), 2, 0).add(0, 1, day(2), 1, 0);
        FlowFragment f = open();
        String[][] shares = {{"33%", "67%"}, {"67%", "33%"}, {"0%", "0%"}};
        for (int i = 0; i < 3; i++) {
            f.updateDayStats(DateUtils.formatDay(new Date(day(i + 1))));
            assertEquals(shares[i][0], text(f.tvWifiProgress));
            assertEquals(shares[i][1], text(f.tvPhoneProgress));
        }
    }

    @Test
    public void connectionLabelPerNetworkType() {
        NetworkStatsStandIn.install(RuntimeEnvironment.getApplication());
        FlowFragment f = open();
        int wifi = ConnectivityManager.TYPE_WIFI, mobile = ConnectivityManager.TYPE_MOBILE;
        int[] types = {wifi, mobile, mobile, mobile, mobile, -1};
        int[] subtypes = {0, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR, 0};
        // EDGE, UMTS, LTE and NR map to 2G through 5G, and a negative type leaves no active
        // network.
        String[] labels = {"WIFI连接", "2G数据流量", "3G数据流量", "4G数据流量", "5G数据流量", "未连接网络"};
        for (int i = 0; i < types.length; i++) {
            connect(types[i], subtypes[i]);
            f.updateNetworkType();
            assertEquals(labels[i], text(f.tvFlowType));
        }
    }

    @Test
    public void dayRangeAndRecentDates() throws Exception {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = time.parse("2024-02-29 13:45:10.123");
        // On a leap day, the start boundary is midnight and the end boundary is the last
        // millisecond, 23:59:59.999, of the same day.
        assertEquals("2024-02-29 00:00:00.000", time.format(DateUtils.getDayBoundary(date, true)));
        assertEquals("2024-02-29 23:59:59.999", time.format(DateUtils.getDayBoundary(date, false)));
        // Six dates, oldest first, ending with today.
        List<String> dates = DateUtils.getRecentDates(6);
        assertEquals(6, dates.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day(5 - i)), dates.get(i));
        }
    }

    @Test
    public void byteText() {
        long[] bytes = {0, 1023, 1024, 1536, 1 << 20, 5L << 30, 2L << 40};
        // Below 1024 the value stays in whole bytes; above that it takes two decimals in base
        // 1024. GB is the largest unit, so 2 TiB prints as 2048.00GB.
        String[] texts = {"0B", "1023B", "1.00KB", "1.50KB", "1.00MB", "5.00GB", "2048.00GB"};
        for (int i = 0; i < bytes.length; i++) {
            assertEquals(texts[i], ByteFormatter.format(bytes[i]));
        }
    }
}
