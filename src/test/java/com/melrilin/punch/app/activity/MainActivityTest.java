/*
 * Builds MainActivity under Robolectric, checks the three fragments by type, then clicks each tab
 * and checks that only that tab's fragment view is shown.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.flow.FlowFragment;
import com.melrilin.punch.flow.FlowMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // any view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments[0] instanceof PunchFragment);
        assertTrue(activity.fragments[1] instanceof FlowFragment);
        assertTrue(activity.fragments[2] instanceof FlowMeFragment);
        for (int tab = 0; tab < 3; tab++) {
            activity.tabs[tab].performClick();
            for (int i = 0; i < 3; i++) {
                if (i == tab) {
                    // isShown also needs every ancestor visible, so a hidden container fails this
                    // as surely as a hidden fragment view.
                    assertTrue(activity.fragments[i].getView().isShown());
                } else {
                    assertFalse(activity.fragments[i].getView().isShown());
                }
            }
        }
    }
}
