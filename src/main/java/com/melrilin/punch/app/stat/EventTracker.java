package com.melrilin.punch.app.stat;

import android.util.Log;

import java.util.Map;

/**
 * Writes each analytics event with its fields to Logcat.
 */
public class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String event, Map<String, String> params) {
        Log.i("EventTracker", event + " " + params);
    }

    public void trackEvent(String event) {
        Log.i("EventTracker", event);
    }
}
