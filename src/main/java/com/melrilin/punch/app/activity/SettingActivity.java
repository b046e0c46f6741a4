package com.melrilin.punch.app.activity;

import android.os.Bundle;

import com.liuliang.hu.ab.ss.R;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
    }
}
