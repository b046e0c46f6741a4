/*
 * Decides when to send the user to the system live-wallpaper picker and records what happens.
 * showLockScreenPrompt checks three gates in order: a config switch, whether this app's wallpaper
 * service is already active, and a once-per-period key kept in preferences. Only then does it open
 * the picker with request code 20001. The host activity must forward its results to
 * onActivityResult, which matches that code.
 */
package com.melrilin.punch.app.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.model.config.WallpaperConfig;
import com.melrilin.punch.app.stat.EventTracker;
import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.app.utils.JsonUtils;
import com.melrilin.punch.app.utils.LiveWallpaperHelper;
import com.melrilin.punch.app.utils.SpUtils;
import com.walkfun.cloudmatch.CloudMatch;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WallpaperHelper {

    public static void showLockScreenPrompt(Activity activity) {
        // This is the feature switch. The method goes on only when "wallpaper" equals "b", and a
        // missing setting counts as off.
        if (!RemoteConfig.getInstance().isConfigValueEqual("wallpaper", "b", false)) {
            return;
        }
        //壁纸设置过
        if (isLiveWallpaperSet(activity)) {
            return;
        }

        // If reading or parsing the cloud config fails, a freshly constructed WallpaperConfig is
        // used instead.
        WallpaperConfig wallpaperConfig;
        try {
            String config = CloudMatch.get().getCloudConfig("wall_paper_reqeust_config", null);
            wallpaperConfig = JsonUtils.fromJson(config, WallpaperConfig.class);
        } catch (Exception e) {
            wallpaperConfig = new WallpaperConfig();
        }

        // The current time, formatted with intervalFormat, is the period key. For example,
        // "yyyy-MM-dd" allows one prompt a day and "yyyy-MM" one a month. A null or bad pattern
        // throws, and DateUtils.DEFAULT_FORMAT is used instead.
        String showWallpaperDate;
        try {
            showWallpaperDate = DateUtils.formatDate(new Date(), new SimpleDateFormat(wallpaperConfig.intervalFormat, Locale.CHINA));
        } catch (Exception e) {
            showWallpaperDate = DateUtils.formatDate(new Date(), DateUtils.DEFAULT_FORMAT);
        }

        String date = SpUtils.getString("request_show_wall_paper_date", null);
        if (TextUtils.equals(showWallpaperDate, date)) {
            return;
        }

        // The key is saved before the picker opens, so this period is used up even if opening
        // fails or the user cancels.
        SpUtils.putString("request_show_wall_paper_date", showWallpaperDate);
        boolean result = LiveWallpaperHelper.INSTANCE.openLiveWallpaperPicker(activity, 20001);
        if (result) {
            EventTracker.getInstance().trackEvent("out_wallpaper_show");
        }

    }

    /**
     * getWallpaperInfo is null for a static wallpaper. So this is true only for a live wallpaper
     * from this package whose service is MyWallpaperService.
     */
    public static boolean isLiveWallpaperSet(Context context) {
        WallpaperInfo liveWallpaper = WallpaperManager.getInstance(context).getWallpaperInfo();
        if (liveWallpaper != null) {
            // 获取设置的是我们的还是别的
            String packageName = liveWallpaper.getPackageName();
            if (packageName.equals(context.getPackageName())) {
                String serviceName = liveWallpaper.getServiceName();
                return serviceName.equals(MyWallpaperService.class.getCanonicalName());
            }
        }
        return false;
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20001) {
            //仅当点击系统设置为壁纸之后，视为设置过了
            if (resultCode == Activity.RESULT_OK) {
                SpUtils.putBoolean("has_set_lock_screen", true);
                EventTracker.getInstance().trackEvent("out_wallpaper_success");
                Toast.makeText(App.getAppContext(), "加速成功!", Toast.LENGTH_SHORT).show();
            } else {
                EventTracker.getInstance().trackEvent("out_wallpaper_fail");
                Toast.makeText(App.getAppContext(), "已取消设置", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
