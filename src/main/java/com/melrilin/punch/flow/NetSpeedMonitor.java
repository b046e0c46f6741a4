/*
 * Polls total received bytes every second on the given handler and sends the one-second difference
 * as speed text with what 100. start sets the baseline and must come first; each run reschedules
 * itself until its Activity is destroyed.
 */
package com.melrilin.punch.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Every second sends what == 100 with the download speed text of the last second, while its
 * activity lives.
 */
public class NetSpeedMonitor implements Runnable {
    public final Context context;
    public final Handler handler;
    public long lastRxBytes;

    public NetSpeedMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        // Written in full because this package has its own TrafficStats class.
        lastRxBytes = android.net.TrafficStats.getTotalRxBytes();
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        long rxBytes = android.net.TrafficStats.getTotalRxBytes();
        handler.sendMessage(Message.obtain(handler, 100, ByteFormatter.format(Math.max(0, rxBytes - lastRxBytes)) + "/s"));
        lastRxBytes = rxBytes;
        handler.postDelayed(this, 1000);
    }
}
