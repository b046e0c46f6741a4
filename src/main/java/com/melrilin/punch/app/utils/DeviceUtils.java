package com.melrilin.punch.app.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.satori.sdk.io.event.openudid.OpenUDIDClient;

public class DeviceUtils {
    /**
     * The Android id, or the OpenUDID where the device gives none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? OpenUDIDClient.getOpenUDID(context) : id;
    }
}
