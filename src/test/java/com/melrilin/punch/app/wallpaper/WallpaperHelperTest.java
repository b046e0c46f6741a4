/*
 * Drives MainActivity under Robolectric to check the live-wallpaper prompt. When a_2.VALUES holds
 * "b" under "wallpaper", startup launches the system live wallpaper picker for MyWallpaperService
 * and stores the current period in SpUtils. The picker's result then decides the toast and the
 * has_set_lock_screen flag. a_2.VALUES and CloudMatch.VALUES are static maps shared by every test,
 * so each test fills them first and clear() empties them afterwards.
 */
package com.melrilin.punch.app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.applog.a_2;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.utils.SpUtils;
import com.walkfun.cloudmatch.CloudMatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    @After
    public void clear() {
        // Both maps are static, so clearing them here keeps one test's values from being seen by
        // the next.
        a_2.VALUES.clear();
        CloudMatch.VALUES.clear();
    }

    @Test
    public void promptOpensOncePerPeriod() {
        a_2.VALUES.put("wallpaper", "b");
        // With interval_format "yyyy" the stored date is just the current year, so the prompt can
        // come back only once that year string changes.
        CloudMatch.VALUES.put("wall_paper_reqeust_config", "{\"interval_format\":\"yyyy\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("com.android.wallpaper.livepicker/.LiveWallpaperChange", picker.getComponent().flattenToShortString());
        assertEquals(new ComponentName(controller.get(), MyWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()), SpUtils.getString("request_show_wall_paper_date", null));
        // Pausing and resuming runs the startup check again; because the stored period equals
        // today's, no second picker is started.
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void noPromptWhenFlagOffOrOurWallpaperSet() {
        // Before the "wallpaper" entry is put, startup must start nothing.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivityForResult());
        a_2.VALUES.put("wallpaper", "b");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // setWallpaperComponent needs SET_WALLPAPER_COMPONENT, hence the grant above. Once our
        // service is the live wallpaper, the flag alone no longer prompts.
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setWallpaperComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyWallpaperService.class));
        assertTrue(WallpaperHelper.isLiveWallpaperSet(RuntimeEnvironment.getApplication()));
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivityForResult());
    }

    @Test
    public void resultOkRecordsTheWallpaperAndCancelDoesNot() {
        a_2.VALUES.put("wallpaper", "b");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling first shows the cancel toast and leaves has_set_lock_screen false. The same
        // picker intent answered with RESULT_OK then shows the success toast and sets the flag.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("已取消设置", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.prefs().getBoolean("has_set_lock_screen", false));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals("加速成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.prefs().getBoolean("has_set_lock_screen", false));
    }
}
