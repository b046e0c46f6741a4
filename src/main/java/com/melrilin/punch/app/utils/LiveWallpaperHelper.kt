/*
 * Opens a system screen for choosing a live wallpaper, with MyWallpaperService preselected where
 * the screen accepts it, and tries fallback intents in turn.
 */
package com.melrilin.punch.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import com.melrilin.punch.app.wallpaper.MyWallpaperService

object LiveWallpaperHelper {
    @SuppressLint("ObsoleteSdkInt")
    fun openLiveWallpaperPicker(context: Activity, requestCode: Int): Boolean {
        // Combined with the activity's package below to name the wallpaper service for the picker.
        val targetClassName = MyWallpaperService::class.java.getName()
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName.unflattenFromString(
                    "com.android.wallpaper.livepicker/.LiveWallpaperChange"
                )
            )
            intent.putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(context, targetClassName)
            )
            // The outcome arrives in the caller's onActivityResult under requestCode, and true
            // means only that a screen opened, not that the wallpaper was set.
            context.startActivityForResult(intent, requestCode)
            return true
        } catch (exception: Exception) {
            // The live picker activity is unavailable; fall back to the standard wallpaper intents
            try {
                // Releases above 15 take the change action with the service preselected, and older
                // ones only get the general chooser.
                if (Build.VERSION.SDK_INT > 15) {
                    val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(context, targetClassName)
                    )
                    context.startActivityForResult(intent, requestCode)
                } else {
                    context.startActivityForResult(
                        Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"),
                        requestCode
                    )
                }
                return true
            } catch (ignored: Exception) {
                // Returns false when no wallpaper screen could be started at all.
                return false
            }
        }
    }
}
