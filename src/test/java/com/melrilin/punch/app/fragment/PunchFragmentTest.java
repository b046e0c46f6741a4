/*
 * Sets up MainActivity and checks its home fragment: every View or List field must be filled, and
 * each view list must hold its views in order. The speed icon must start SpeedTestActivity while
 * the game icon starts nothing, and removing the fragment must null every such field.
 */
package com.melrilin.punch.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.flow.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PunchFragmentTest {

    /** The view fields ButterKnife binds: every public View or List field but the unbinder. */
    static void assertBound(PunchFragment home, boolean bound) throws Exception {
        for (Field field : PunchFragment.class.getDeclaredFields()) {
            // field.get runs without setAccessible, so these fields cannot be private; any new
            // View or List field joins the check.
            if (View.class.isAssignableFrom(field.getType()) || field.getType() == List.class) {
                if (bound) assertNotNull(field.getName(), field.get(home)); else assertNull(field.getName(), field.get(home));
            }
        }
    }

    @Test
    public void homeTabBindsItsViewsOpensTheSpeedTestAndUnbinds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PunchFragment home = (PunchFragment) activity.fragments[0];
        assertBound(home, true);
        assertEquals(Arrays.asList(home.firstCoinGroup, home.secondCoinGroup), home.floatCoinGroup);
        assertEquals(Arrays.asList(home.firstFloatCoinTv, home.secondFloatCoinTv), home.floatCoinTv);
        assertEquals(Arrays.asList(home.homeRedpacketIv, home.homeRedpacketIvSecond), home.homeRedpackIvs);
        View root = home.getView();
        // adContainerLayout must list the right, left and main ad containers, in that order.
        assertEquals(Arrays.asList(root.findViewById(R.id.right_slide_ad_container), root.findViewById(R.id.left_slide_ad_container),
                root.findViewById(R.id.ad_container)), home.adContainerLayout);

        root.findViewById(R.id.game_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the next queued intent, so null here means the game click
        // started nothing and leaves nothing behind for the speed check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        root.findViewById(R.id.speed_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SpeedTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commitNow finishes the removal and the fragment's view teardown before the fields are
        // read back.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        assertBound(home, false);
    }
}
