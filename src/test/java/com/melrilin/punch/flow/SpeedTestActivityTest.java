/*
 * Checks SpeedTestActivity's per-second speed: 3072 B received over one idled second shows
 * 3.00KB/s, and a following second with no new bytes shows 0B/s.
 */
package com.melrilin.punch.flow;

import static com.melrilin.punch.flow.FlowFragmentTest.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    @Test
    public void showsLiveSpeed() {
        ShadowTrafficStats.setTotalRxBytes(1000);
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024);
        idle(1000);
        assertEquals("3.00KB/s", text(a.tvSpeed));
        idle(1000);
        assertEquals("0B/s", text(a.tvSpeed));
    }
}
