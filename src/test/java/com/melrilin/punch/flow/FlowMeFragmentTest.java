/*
 * Tests the third tab, FlowMeFragment: the days since install, a saved-traffic figure, the
 * settings link and the static daysBetween. setUp marks the app as installed now and adds one
 * bucket today and one 30 days back.
 */
package com.melrilin.punch.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.stubs.NetworkStatsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowMeFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installedTodayWithTraffic() {
        long now = System.currentTimeMillis();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = now;
        // Each bucket totals 500 B. The 200B asserted below is one fifth of both together, so the
        // 30-day-old bucket counts too.
        NetworkStatsStandIn.install(app).add(1, 10001, now, 300, 200).add(0, 10002, now - 86400000L * 30, 400, 100);
    }

    FlowMeFragment meTab(MainActivity activity) {
        activity.tabs[2].performClick();
        return (FlowMeFragment) activity.fragments[2];
    }

    @Test
    public void meTabShowsDaysAndSavedFifthAndOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlowMeFragment me = meTab(activity);
        // Installed today counts as 1 day, because both ends of the range are counted.
        assertEquals("1天", me.tvSaveDay.getText().toString());
        assertEquals("200B", me.tvSaveBytes.getText().toString());
        me.tvSettings.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a real SettingActivity to check that its back button
        // finishes it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.back_iv).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withoutUsageAccessTheSavedAmountKeepsTheLayoutText() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        FlowMeFragment me = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Without usage access the text is left as the layout has it, which reads 0B.
        assertEquals("0B", me.tvSaveBytes.getText().toString());
    }

    @Test
    public void daysBetweenCountsBothEndsInEitherOrder() {
        // Counts whole days between the two dates inclusive, so 5 to 7 March is 3 in either order;
        // an unparsable date gives 1.
        assertEquals(1, FlowMeFragment.daysBetween("2024-03-05", "2024-03-05"));
        assertEquals(3, FlowMeFragment.daysBetween("2024-03-05", "2024-03-07"));
        assertEquals(3, FlowMeFragment.daysBetween("2024-03-07", "2024-03-05"));
        assertEquals(1, FlowMeFragment.daysBetween("2024-03-07", "not a date"));
    }
}
