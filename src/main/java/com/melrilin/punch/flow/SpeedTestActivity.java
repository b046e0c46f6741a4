/*
 * Screen that starts a NetSpeedMonitor in onCreate and puts each speed text it sends into
 * tv_speed; the back icon finishes it.
 */
package com.melrilin.punch.flow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.BaseActivity;

/**
 * Shows the live download speed from NetSpeedMonitor.
 */
public class SpeedTestActivity extends BaseActivity {
    public TextView tvSpeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        tvSpeed = findViewById(R.id.tv_speed);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        // A main-looper handler makes setText run on the UI thread; the monitor stops rescheduling
        // once this activity reports isDestroyed, so no stop call is needed.
        new NetSpeedMonitor(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    tvSpeed.setText(msg.obj.toString());
                }
            }
        }).start();
    }
}
