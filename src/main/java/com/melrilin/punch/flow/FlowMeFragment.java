/*
 * Shows how many days have passed since the app was installed, shows a saved-data figure, and
 * links to the settings screen. initView runs once the view exists. It fills the day count, pads
 * the root below the status bar, computes saved bytes only when usage-stats access is granted, and
 * sets the settings click.
 */
package com.melrilin.punch.flow;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.app.fragment.BaseFragment;
import com.melrilin.punch.app.utils.AppInstallUtils;
import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.app.utils.UsageStatsUtils;
import com.melrilin.punch.news.view.floatView.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FlowMeFragment extends BaseFragment {

    @BindView(R.id.tv_save_bytes)
    public TextView tvSaveBytes;
    @BindView(R.id.tv_save_day)
    public TextView tvSaveDay;
    @BindView(R.id.flowme_rootview)
    public ViewGroup rootView;
    @BindView(R.id.settings)
    public TextView tvSettings;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_me, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The saved figure is one fifth of all Wi-Fi plus mobile bytes, so 500 MB in total
     * shows 100 MB.
     */
    public final void updateSavedBytes() {
        // Device-wide totals per ConnectivityManager network type, not limited to one day.
        long deviceWifiBytes = FlowStats.getTotalBytes(getContext(), ConnectivityManager.TYPE_WIFI);
        long deviceMobileBytes = FlowStats.getTotalBytes(getContext(), ConnectivityManager.TYPE_MOBILE);
        long deviceTotalFlows = deviceWifiBytes + deviceMobileBytes;
        tvSaveBytes.setText(ByteFormatter.format(deviceTotalFlows / 5));
    }

    public final void initView() {
        // Both values are first turned into day strings; they must parse with daysBetween's
        // yyyy-MM-dd pattern, or the count falls back to 1.
        int days = daysBetween(DateUtils.format(System.currentTimeMillis(), DateUtils.DAY_FORMAT), DateUtils.format(AppInstallUtils.getFirstInstallTime(), DateUtils.DAY_FORMAT));

        tvSaveDay.setText(days +"天");
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        rootView.setPadding(0, statusHeight, 0, 0);
        // Without access, the saved figure keeps whatever text the layout gives it.
        if (UsageStatsUtils.isAvailable(getContext())) {
            updateSavedBytes();
        }
        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                FlowMeFragment.this.startActivity(intent);
            }
        });

    }


    /**
     * Counts whole days between two yyyy-MM-dd strings, inclusively and in either order: the
     * millisecond difference is divided by 86,400,000, made non-negative and raised by one. An
     * install three days before today gives 3 + 1 = 4, the same day gives 1, and a parse failure
     * also gives 1.
     */
    public static int daysBetween(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long betweenDays = 0;
        try {
            long time1 = sdf.parse(firstDate).getTime();
            long time2 = sdf.parse(secondDate).getTime();
            betweenDays = (time1 - time2) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.abs((int) betweenDays) + 1;
    }
}
