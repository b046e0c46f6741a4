/*
 * Shows one installed app's network usage: total Wi-Fi and mobile bytes with their shares as
 * progress bars, and a stacked bar chart of daily usage over recent dates. onCreate binds the
 * views and starts the refresh spinner. Each onResume reads the package from the "ExtraPackage"
 * extra and resolves its uid. On Android M and later it then fills the totals and the chart
 * through TrafficStats queries, and the chart step stops the spinner. The close button asks the
 * system to kill the app's background processes, then finishes the screen.
 */
package com.melrilin.punch.flow;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.activity.BaseActivity;
import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.app.utils.ThreadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用流量详情
 */

public class BytesDetailActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone_flow)
    public TextView tvPhoneFlow;
    @BindView(R.id.tv_wifi_flow)
    public TextView tvWifiFlow;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.bar_chart)
    public BarChart chart;
    @BindView(R.id.phone_progress)
    public ProgressBar phoneProgressBar;
    @BindView(R.id.wifi_progress)
    public ProgressBar wifiProgressBar;
    @BindView(R.id.tv_close_app)
    public TextView tvCloseApp;
    @BindView(R.id.tv_refresh_time)
    public TextView tvRefreshTime;
    @BindView(R.id.detail_refresh)
    public SwipeRefreshLayout detailRefresh;

    /**
     * Uid of the shown package, resolved in bindPackage. Every TrafficStats query in this class is
     * keyed by it.
     */
    public int uid = 0;
    /**
     * Percent shares shown by the progress bars. When both totals are zero, they keep their
     * previous values (0 at first).
     */
    public int wifiPercent = 0;
    public int phonePercent = 0;
    public ActivityManager activityManager;
    /**
     * Replaced on each onResume by the intent extra, which may set it to null. killAppProcess
     * passes it to the system.
     */
    public String packageName = "";

    /**
     * Date strings for the chart's x axis. Bar i and label i both use dates[i], and setupChart
     * replaces the list.
     */
    public List<String> dates = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bytes_detail);
        // Must come after setContentView, so the binding can find the views that initView uses.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        // Reading the intent here rather than in onCreate reloads the totals and chart each time
        // the screen comes back to the foreground.
        super.onResume();
        readPackageFromIntent();
    }

    public final void bindPackage(String packageName) {

        // Totals and chart are filled only on Android M (API 23) and later. Below that, only the
        // app name is shown.
        this.uid = PackageUidResolver.getUid(this, packageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updateFlowViews();
            setupChart();
        }

    }

    public final void initView() {
        // The spinner shows from creation until setupChart finishes.
        detailRefresh.setRefreshing(true);
        detailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // "模拟网络加载数据
                ThreadUtils.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateRefreshTime();
                        detailRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        updateRefreshTime();
    }

    public final void readPackageFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // A missing extra leaves packageName null and stops here, so no traffic is queried.
        packageName = bundle.getString("ExtraPackage");
        if (packageName == null) {
            return;
        }
        try {
            // A missing label is only logged. The installed check below still decides whether any
            // data is loaded.
            tvName.setText(getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!PackageUidResolver.isInstalled(this, packageName)) {
            return;
        }

        bindPackage(packageName);
    }

    public final void updateFlowViews() {
        long totalWifi = TrafficStats.getBytes(this, uid, ConnectivityManager.TYPE_WIFI);
        long totalMobile = TrafficStats.getBytes(this, uid, ConnectivityManager.TYPE_MOBILE);
        tvPhoneFlow.setText(ByteFormatter.format(totalMobile));
        tvWifiFlow.setText(ByteFormatter.format(totalWifi));

        // Shares use integer division, so they truncate. For example, Wi-Fi 300 and mobile 100
        // give 75 and 25, while 2 and 1 give 66 and 33, which sum to 99. A zero total skips the
        // update.
        long total = totalWifi + totalMobile;
        if (total > 0) {
            phonePercent = (int) (totalMobile * 100 / total);
            wifiPercent = (int) (totalWifi * 100 / total);
        }
        phoneProgressBar.setProgress(phonePercent);
        wifiProgressBar.setProgress(wifiPercent);
    }

    public final int[] getChartColors() {
        int[] colors = new int[2];
        // Takes the first two material colors, one per stack segment, in the same order as the
        // Wi-Fi and mobile values.
        System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, 2);
        return colors;
    }

    public final void setupChart() {
        // The dates are parsed below with "yyyy-MM-dd" and trimmed for the labels, so they must be
        // in that form.
        dates = DateUtils.getRecentDates(6);

        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(40);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new AxisValueFormatter());

        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Bars are placed at x = i, so the label is dates[i] from index 5 to 10. A yyyy-MM-dd
        // string becomes its MM-dd part.
        final ValueFormatter xAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return dates.get((int) value).substring(5, 10);
            }
        };
        chart.getXAxis().setValueFormatter(xAxisFormatter);
        chart.getXAxis().setLabelCount(dates.size(), false);

        // The marker reuses the axis formatter, so it shows the same date text as the bar's label.
        MarkerView marker = new XYMarkerView(this, xAxisFormatter);
        marker.setChartView(chart);
        chart.setMarker(marker);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setFormSize(6f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);

        // Values
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Builds one stacked bar per date, using that day's start and end boundaries in
        // milliseconds.
        for (int i = 0; i < dates.size(); i++) {
            long startTime = 0L;
            long endTime;
            try {
                startTime = DateUtils.toMillis(DateUtils.getDayBoundary(simpleDateFormat.parse(dates.get(i)), true));
                endTime = DateUtils.toMillis(DateUtils.getDayBoundary(simpleDateFormat.parse(dates.get(i)), false));
            } catch (ParseException e) {
                e.printStackTrace();
                // After a parse error both bounds stay 0, so that day is queried over the range 0
                // to 0.
                endTime = 0L;
            }
            long totalWifi = TrafficStats.getBytes(this, uid, ConnectivityManager.TYPE_WIFI, startTime, endTime);
            long totalMobile = TrafficStats.getBytes(this, uid, ConnectivityManager.TYPE_MOBILE, startTime, endTime);

            // The stack order [Wi-Fi, mobile] must match getChartColors and the stack labels.
            values.add(new BarEntry(i, new float[]{totalWifi, totalMobile}));
        }

        // On a later onResume the chart already has data, so the existing data set takes the new
        // values instead of a second set being added.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "流量使用");

            set1.setDrawIcons(false);

            set1.setColors(getChartColors());
            set1.setStackLabels(new String[]{"Wi-Fi", "流量"});

            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new TrafficValueFormatter());
            data.setValueTextColor(Color.WHITE);
            // Bars sit one x unit apart, so a width of 0.6 leaves a gap between days.
            data.setBarWidth(0.6f);
            chart.setData(data);
        }
        chart.setFitBars(true);
        chart.invalidate();

        // Ends the spinner started in initView once the chart has its data.
        if (detailRefresh.isRefreshing()) {
            detailRefresh.setRefreshing(false);
        }
    }

    public final void updateRefreshTime() {
        String currentDatetime = DateUtils.formatTime(System.currentTimeMillis(), DateUtils.TIME_FORMAT);
        tvRefreshTime.setText(currentDatetime + " 更新");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Stacked entries carry getYVals, so the highlight's stack index picks the segment to log:
        // 0 for Wi-Fi, 1 for mobile.
        BarEntry b = (BarEntry) e;
        if (b.getYVals() != null) {
            Log.i("LSH", "Value: " + b.getYVals()[h.getStackIndex()]);
        } else {
            Log.i("LSH", "Value: " + b.getY());
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Asks the system to kill the package's background processes, shows a loading dialog, and
     * closes the screen after 2000 ms.
     */
    public final void killAppProcess() {
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);
        showLoading("处理中");
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
            }
        }, 2000);
    }

    /**
     * Both ids reach this method through the debounced listeners set in
     * BytesDetailActivity_ViewBinding.
     */
    @OnClick({R.id.back_iv, R.id.tv_close_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_close_app:
                killAppProcess();
                break;
            default:
        }

    }

}
