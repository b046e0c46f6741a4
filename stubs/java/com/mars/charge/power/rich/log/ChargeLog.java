// Stand-in for the charging SDK's logger (not served here): writes to Logcat.
package com.mars.charge.power.rich.log;

import android.util.Log;

public class ChargeLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
