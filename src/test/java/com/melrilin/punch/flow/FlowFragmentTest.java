/*
 * Tests FlowFragment, the second MainActivity tab, against Robolectric shadows of installed
 * packages, per-day traffic buckets, the active network, the Wi-Fi SSID and the TrafficStats
 * counters. setUp gives uid 10123 ("Video") Wi-Fi traffic today and uid 10124 ("Maps") mobile
 * traffic. The static helpers here are shared with BytesDetailActivityTest, FlowRulesTest and
 * SpeedTestActivityTest through static imports. Each test reaches the fragment through open(),
 * which waits out its delayed first load, then checks what the views show.
 */
package com.melrilin.punch.flow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.stubs.NetworkStatsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FlowFragmentTest {
    Application app = RuntimeEnvironment.getApplication();
    NetworkStatsStandIn stats;

    @Before
    public void setUp() {
        install(app, "com.example.video", "Video", 10123);
        install(app, "com.example.maps", "Maps", 10124);
        // Per network, Wi-Fi is 2048 + 1024 = 3072 B (3.00KB) and mobile is 1000 + 24 = 1024 B
        // (1.00KB), which gives the 75%/25% split asserted below.
        stats = NetworkStatsStandIn.install(app).add(1, 10123, day(0), 2048, 1024).add(0, 10124, day(0), 1000, 24);
        connect(ConnectivityManager.TYPE_WIFI, 0);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(app.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(wifi);
    }

    /**
     * Start of the day lying back days before now, taken from DateUtils.getDayBoundary with true;
     * day(0) is today's midnight and is the bucket time in every test.
     */
    static long day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return DateUtils.getDayBoundary(c.getTime(), true).getTime();
    }

    /**
     * The ApplicationInfo carries the uid that the buckets are filed under, and its non-localized
     * label is the name the screens show.
     */
    static void install(Application app, String pkg, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** type -1: offline. */
    static void connect(int type, int subtype) {
        // Any negative type, not only -1, clears the active network; otherwise a connected
        // NetworkInfo of the given type and subtype is set.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** The traffic tab as MainActivity shows it, after its 2 s refresh. */
    static FlowFragment open() {
        // The fragment exists only once tab 1 is clicked, and fragments[1] is read after the idle
        // so that its views are already filled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabs[1].performClick();
        idle(2000);
        return (FlowFragment) activity.fragments[1];
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles after the click: ButterKnife re-enables clicks with a post to the main looper. */
    static void click(View view) {
        view.performClick();
        idle(0);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String row(FlowFragment f, int id) {
        // Reads a view of the first list row only; the tests arrange a single row per tab.
        return text(f.recycleView.getChildAt(0).findViewById(id));
    }

    @Test
    public void resumeShowsTodayTotalsSharesLabelSpeedAndList() {
        ShadowTrafficStats.setTotalRxBytes(5000);
        FlowFragment f = open();
        // 2048 B more received after the first read, then one idled second, gives the 2.00KB/s
        // that both speed views show.
        ShadowTrafficStats.setTotalRxBytes(5000 + 2048);
        idle(1000);
        assertEquals("3.00KB", text(f.tvWifiBytes));
        assertEquals("1.00KB", text(f.tvPhoneBytes));
        assertEquals("75%", text(f.tvWifiProgress));
        assertEquals("25%", text(f.tvPhoneProgress));
        assertEquals(75, f.customProgressWifi.progress);
        assertEquals(25, f.customProgressPhone.progress);
        assertEquals("Home", text(f.tvFlowType));
        assertEquals("2.00KB/s", text(f.netSpeed));
        assertEquals("2.00KB/s", text(f.netDataSpeed));
        // The Wi-Fi tab is the default, so only Video, the one uid with Wi-Fi traffic, is listed.
        assertEquals(1, f.recycleView.getChildCount());
        assertEquals("Video", row(f, R.id.item_name));
        assertEquals("3.00KB", row(f, R.id.item_bytes));
    }

    @Test
    public void tabLabelsSwitchListAndColours() {
        FlowFragment f = open();
        // The mobile tab lists Maps and turns its own label black and the other gray; clicking
        // Wi-Fi restores that list and colour.
        click(f.tvPhoneClick);
        assertEquals("Maps", row(f, R.id.item_name));
        assertEquals("1.00KB", row(f, R.id.item_bytes));
        assertEquals(app.getColor(R.color.black), f.tvPhoneClick.getCurrentTextColor());
        assertEquals(app.getColor(R.color.gray), f.tvWifiClick.getCurrentTextColor());
        click(f.tvWifiClick);
        assertEquals("Video", row(f, R.id.item_name));
        assertEquals(app.getColor(R.color.black), f.tvWifiClick.getCurrentTextColor());
    }

    @Test
    public void pullToRefreshReloadsToday() {
        FlowFragment f = open();
        stats.add(1, 10123, day(0), 1024 * 1024, 0);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.flowRefresh, "mListener")).onRefresh();
        // The spinner stays on through the 2000 ms delay. The bucket added above then lifts
        // today's Wi-Fi total to 3072 + 1048576 B, which shows as 1.00MB.
        assertTrue(f.flowRefresh.isRefreshing());
        idle(2000);
        assertEquals("1.00MB", text(f.tvWifiBytes));
        assertFalse(f.flowRefresh.isRefreshing());
    }

    @Test
    public void leavingBeforeTheRefreshRunsIsQuiet() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().tabs[1].performClick();
        // The activity is destroyed while the 2000 ms refresh is still pending; the test passes if
        // running that refresh afterwards throws nothing.
        controller.pause().stop().destroy();
        idle(2000);
    }

    @Test
    public void pickedDayFillsTotalsAndDate() {
        stats.add(1, 10123, day(3), 512, 0).add(0, 10124, day(3), 256, 256);
        FlowFragment f = open();
        click(f.imgDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day(3));
        // The picker is set to three days back and confirmed. The date label and totals then
        // switch to that day: 512 B on Wi-Fi and 256 + 256 B on mobile.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(DateUtils.format(c.getTime(), DateUtils.DISPLAY_FORMAT), text(f.tvTodayTime));
        assertEquals("512B", text(f.tvWifiBytes));
        assertEquals("512B", text(f.tvPhoneBytes));
    }

    @Test
    public void rowOpensDetailWithPackage() {
        FlowFragment f = open();
        click(f.recycleView.getChildAt(0));
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(BytesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.example.video", intent.getStringExtra("ExtraPackage"));
    }

    @Test
    public void speedIconOpensSpeedTest() {
        FlowFragment f = open();
        click(f.getView().findViewById(R.id.img_speed));
        assertEquals(SpeedTestActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkChangeEventUpdatesLabel() {
        FlowFragment f = open();
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // Firing onAvailable on every registered callback makes the fragment re-read the
        // connection, now LTE, and switch to the mobile layout.
        shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().forEach(c -> c.onAvailable(null));
        assertEquals("4G数据流量", text(f.tvDataFlowType));
        assertEquals(View.VISIBLE, f.lData.getVisibility());
        assertEquals(View.INVISIBLE, f.lWifi.getVisibility());
    }

    @Test
    public void withoutUsageAccessOpensWithZeros() {
        // With usage-stats access ignored, the totals read 0B, the shares 0% and the list stays
        // empty.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        FlowFragment f = open();
        assertEquals("0B", text(f.tvWifiBytes));
        assertEquals("0B", text(f.tvPhoneBytes));
        assertEquals("0%", text(f.tvWifiProgress));
        assertEquals("0%", text(f.tvPhoneProgress));
        assertEquals(0, f.recycleView.getChildCount());
    }
}
