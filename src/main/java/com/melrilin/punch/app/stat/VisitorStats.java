package com.melrilin.punch.app.stat;

import android.content.Context;

import java.util.HashMap;

public class VisitorStats {
    /**
     * One visitor login attempt: result 1 for success, 0 for failure with its message.
     */
    public static void report(Context context, String msg, int result, String deviceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msg", msg);
        map.put("result", "" + result);
        map.put("device_id", deviceId);
        EventTracker.getInstance().track("visitor_login", map);
    }

    /**
     * Coins gained by one task.
     */
    public static void report(Context context, String taskId, String coins) {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("coins", coins);
        EventTracker.getInstance().track("visitor_task_coins", map);
    }
}
