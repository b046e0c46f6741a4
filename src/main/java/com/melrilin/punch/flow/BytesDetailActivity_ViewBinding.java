/*
 * Connects BytesDetailActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and stores it in the activity's public field. It
 * also attaches debounced listeners to the back and close views, which forward to onViewClicked.
 * unbind reverses all of this once: it clears every field and listener and drops its reference to
 * the activity.
 */
package com.melrilin.punch.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.liuliang.hu.ab.ss.R;

public class BytesDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    public BytesDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    public View backView;
    public View closeAppView;

    @UiThread
    public BytesDetailActivity_ViewBinding(BytesDetailActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, the lookup fails, and the error names
        // the given field text.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhoneFlow = Utils.findRequiredViewAsType(source, R.id.tv_phone_flow, "field 'tvPhoneFlow'", TextView.class);
        target.tvWifiFlow = Utils.findRequiredViewAsType(source, R.id.tv_wifi_flow, "field 'tvWifiFlow'", TextView.class);
        View view;
        // The back view is found once as a plain View. It is then cast for the field and also kept
        // for its listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);
        target.phoneProgressBar = Utils.findRequiredViewAsType(source, R.id.phone_progress, "field 'phoneProgressBar'", ProgressBar.class);
        target.wifiProgressBar = Utils.findRequiredViewAsType(source, R.id.wifi_progress, "field 'wifiProgressBar'", ProgressBar.class);
        // Same pattern as the back view: one lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_close_app, "field 'tvCloseApp' and method 'onViewClicked'");
        target.tvCloseApp = Utils.castView(view, R.id.tv_close_app, "field 'tvCloseApp'", TextView.class);
        closeAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        target.detailRefresh = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'detailRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BytesDetailActivity target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhoneFlow = null;
        target.tvWifiFlow = null;
        target.backIv = null;
        target.chart = null;
        target.phoneProgressBar = null;
        target.wifiProgressBar = null;
        target.tvCloseApp = null;
        target.tvRefreshTime = null;
        target.detailRefresh = null;

        // Removing the listeners stops these views from calling into an activity whose fields are
        // now null.
        backView.setOnClickListener(null);
        backView = null;
        closeAppView.setOnClickListener(null);
        closeAppView = null;
    }
}
