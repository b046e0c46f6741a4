/*
 * Checks BytesDetailActivity, opened with a package name in the "ExtraPackage" extra. It shows the
 * app's label, its Wi-Fi and mobile totals with their shares, and a six-day stacked bar chart,
 * plus a tap marker, a close-app button and a back button. Traffic comes from the buckets
 * installed in setUp, and the helpers install, day, text, click and idle come from
 * FlowFragmentTest.
 */
package com.melrilin.punch.flow;

import static com.melrilin.punch.flow.FlowFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;

import com.melrilin.punch.stubs.NetworkStatsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class BytesDetailActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        install(app, "com.example.video", "Video", 10123);
        // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE, and a bucket's two byte
        // counts are summed. So uid 10123 has 3072 + 1024 = 4096 B on Wi-Fi and 512 + 512 = 1024 B
        // on mobile, the 80/20 split asserted below.
        NetworkStatsStandIn.install(app).add(1, 10123, day(5), 3072, 0).add(0, 10123, day(5), 512, 512).add(1, 10123, day(0), 1024, 0);
    }

    BytesDetailActivity start(String pkg) {
        return Robolectric.buildActivity(BytesDetailActivity.class, new Intent(app, BytesDetailActivity.class).putExtra("ExtraPackage", pkg)).setup().get();
    }

    static String monthDay(int back) {
        return new SimpleDateFormat("MM-dd").format(day(back));
    }

    @Test
    public void installedPackageShowsTotalsChartAndTime() {
        BytesDetailActivity a = start("com.example.video");
        assertEquals("Video", text(a.tvName));
        assertEquals("4.00KB", text(a.tvWifiFlow));
        assertEquals("1.00KB", text(a.tvPhoneFlow));
        assertEquals(80, a.wifiProgressBar.getProgress());
        assertEquals(20, a.phoneProgressBar.getProgress());
        assertEquals(6, a.chart.getData().getDataSetByIndex(0).getEntryCount());
        // Each bar stacks Wi-Fi over mobile for one day, oldest first: index 0 is five days back
        // (3072, 1024) and index 5 is today (1024, 0).
        float[][] bars = {{3072, 1024}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {1024, 0}};
        for (int i = 0; i < 6; i++) {
            assertArrayEquals(bars[i], a.chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getYVals(), 0);
            assertEquals(monthDay(5 - i), a.chart.getXAxis().valueFormatter.getFormattedValue(i));
        }
        assertTrue(text(a.tvRefreshTime).matches("\\d\\d:\\d\\d 更新"));
    }

    @Test
    public void barTapSelectsItAndMarkerShowsDayAndValue() {
        BytesDetailActivity a = start("com.example.video");
        a.chart.layout(0, 0, 600, 300);
        // With the chart laid out at 600×300, an ACTION_UP at x=50 lands on the first bar. The
        // marker therefore shows the day five back with its Wi-Fi value of 3072 B.
        a.chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 290, 0));
        assertEquals(monthDay(5) + " 3.00KB", text(((XYMarkerView) a.chart.marker).tvContent));
        assertEquals("Value: 3072.0", ShadowLog.getLogsForTag("LSH").get(0).msg);
    }

    @Test
    public void closeAppKillsShowsLoadingThenFinishes() {
        BytesDetailActivity a = start("com.example.video");
        // Closing kills the package's background processes and shows the loading dialog at once;
        // the dialog closes and the activity finishes only after 2000 ms of looper time.
        click(a.tvCloseApp);
        assertEquals("com.example.video", shadowOf(a.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(a.loadingDialog.isShowing());
        assertFalse(a.isFinishing());
        idle(2000);
        assertFalse(a.loadingDialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFinishes() {
        BytesDetailActivity a = start("com.example.video");
        click(a.backIv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void notInstalledPackageLeavesViews() {
        BytesDetailActivity a = start("com.example.gone");
        assertEquals("", text(a.tvName));
        assertEquals("", text(a.tvWifiFlow));
        assertNull(a.chart.getData());
    }
}
