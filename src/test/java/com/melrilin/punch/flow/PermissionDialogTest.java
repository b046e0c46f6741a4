/*
 * Tests the PermissionDialog that MainActivity shows when usage-stats access is missing. The
 * dialog must fill the window and ignore back and outside taps. Agree sends the user to the
 * usage-access settings, cancel only closes it, and it never shows for an activity that is
 * finishing.
 */
package com.melrilin.punch.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.WindowManager;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity startWithoutUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Setting MODE_IGNORED for this uid and package makes the access missing, so startup shows
        // the dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void agreeOpensUsageAccessSettingsAndDismisses() {
        MainActivity activity = startWithoutUsageAccess();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        dialog.findViewById(R.id.tv_agree).performClick();
        // ButterKnife's click debouncing is static: let it re-enable before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyDismisses() {
        MainActivity activity = startWithoutUsageAccess();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Idled for the same reason as in the agree test: the static debounce would otherwise
        // block the next test's click.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noDialogWithAccessOrForAFinishingActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With access granted, startup shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        activity.finish();
        // showIfAlive is given the already finished activity, so the dialog built for it must stay
        // hidden.
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.showIfAlive(activity);
        assertFalse(dialog.isShowing());
    }
}
