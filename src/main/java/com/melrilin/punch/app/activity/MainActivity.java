package com.melrilin.punch.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.utils.UsageStatsUtils;
import com.melrilin.punch.app.wallpaper.WallpaperHelper;
import com.melrilin.punch.flow.FlowFragment;
import com.melrilin.punch.flow.FlowMeFragment;
import com.melrilin.punch.flow.PermissionDialog;

/**
 * Hosts the home, traffic and me tabs, and asks for usage access when it is missing.
 */
public class MainActivity extends BaseActivity {
    public final Fragment[] fragments = {new PunchFragment(), new FlowFragment(), new FlowMeFragment()};
    public TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_punch), findViewById(R.id.tab_flow), findViewById(R.id.tab_me)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            transaction.add(R.id.main_container, fragments[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        transaction.commitNow();
        selectTab(0);
        if (!UsageStatsUtils.isAvailable(this)) {
            new PermissionDialog(this).setCallback(new PermissionDialog.PermissionCallback() {
                @Override
                public void onAgree(Dialog dialog) {
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).showIfAlive(this);
        }
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
        transaction.commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WallpaperHelper.showLockScreenPrompt(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WallpaperHelper.onActivityResult(requestCode, resultCode, data);
    }
}
