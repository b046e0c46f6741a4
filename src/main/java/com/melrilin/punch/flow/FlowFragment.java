/*
 * Shows how many bytes Wi-Fi and mobile networks used on one day, the live network speed, the
 * current network name and a per-app usage list. onViewCreated registers for network-change events
 * and runs initView, which picks the starting tab from the network type, starts a NetSpeedMonitor
 * that posts speed text to handler, and shows the refresh spinner. onResume then refreshes the
 * network label, today's totals and the app lists, while pull-to-refresh and the date picker
 * recompute the day totals. flowType is shared by the tab labels and the list, with 0 for Wi-Fi
 * and 1 for mobile.
 */
package com.melrilin.punch.flow;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.app.fragment.BaseFragment;
import com.melrilin.punch.app.model.event.NetworkChangeEvent;
import com.melrilin.punch.app.utils.DateUtils;
import com.melrilin.punch.app.utils.NetworkUtils;
import com.melrilin.punch.app.utils.ThreadUtils;
import com.melrilin.punch.app.utils.UsageStatsUtils;
import com.melrilin.punch.news.view.CustomCircleProgress;
import com.melrilin.punch.news.view.floatView.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own FlowItemListener for row clicks and as the refresh listener of flowRefresh.
 */
public class FlowFragment extends BaseFragment implements FlowItemListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.net_speed)
    public TextView netSpeed;
    @BindView(R.id.net_data_speed)
    public TextView netDataSpeed;
    @BindView(R.id.tv_today_time)
    public TextView tvTodayTime;
    @BindView(R.id.tv_phone_bytes)
    public TextView tvPhoneBytes;
    @BindView(R.id.tv_wifi_bytes)
    public TextView tvWifiBytes;
    @BindView(R.id.tv_phone_click)
    public TextView tvPhoneClick;
    @BindView(R.id.tv_wifi_click)
    public TextView tvWifiClick;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.img_date)
    public ImageView imgDate;
    @BindView(R.id.tv_flow_type)
    public TextView tvFlowType;
    @BindView(R.id.custom_progress_phone)
    public CustomCircleProgress customProgressPhone;
    @BindView(R.id.tv_phone_progress)
    public TextView tvPhoneProgress;
    @BindView(R.id.custom_progress_wifi)
    public CustomCircleProgress customProgressWifi;
    @BindView(R.id.tv_wifi_progress)
    public TextView tvWifiProgress;
    @BindView(R.id.flow_refresh)
    public SwipeRefreshLayout flowRefresh;
    @BindView(R.id.flow_rootview)
    public ViewGroup rootView;
    @BindView(R.id.tv_data_flow_type)
    public TextView tvDataFlowType;
    @BindView(R.id.l_data)
    public LinearLayout lData;
    @BindView(R.id.l_wifi)
    public LinearLayout lWifi;


    /**
     * Held so onDestroyView can clear the bound view fields.
     */
    public Unbinder unbinder;
    /**
     * Per-app rows for Wi-Fi, replaced by loadData; also shown on the mobile tab while mobileItems
     * is empty.
     */
    public List<FlowItem> wifiItems = new ArrayList<>();
    /**
     * Per-app rows for mobile data, filled by the delayed task in loadData.
     */
    public List<FlowItem> mobileItems = new ArrayList<>();
    /**
     * Parses the strings built by showDatePicker; lenient parsing of numeric fields also accepts
     * single-digit months and days such as "3".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set to the current time in initView and only read afterwards, so the date picker always
     * opens on the day the view was set up.
     */
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public FlowAdapter adapter;


    /**
     * Selected tab: 0 for Wi-Fi, 1 for mobile; initView sets it from the live network type.
     */
    public int flowType;
    /**
     * Needed by updateNetworkType to read the SSID, so initView must set it before the first call
     * there.
     */
    public WifiManager wifiManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind nulls every bound view, unregistering stops network events from calling
        // updateNetworkType on those null fields.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects a second register of the same subscriber, so registration is guarded
        // when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    public final void initView() {
        // Network type 1 is Wi-Fi (updateNetworkType shows the Wi-Fi layout for it), so the Wi-Fi
        // tab opens first on Wi-Fi and the mobile tab otherwise.
        if (NetworkUtils.getNetworkType(getActivity()) == 1) {
            flowType = 0;
        } else {
            flowType = 1;
        }
        // The monitor reports speed text through handler under message code 100.
        new NetSpeedMonitor(getContext(), handler).start();
        // Must come before updateNetworkType, which reads the connection info from this manager
        // when on Wi-Fi.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        updateNetworkType();
        calendar = Calendar.getInstance();

        // The spinner stays until updateDayStats or the delayed task in onRefresh turns it off.
        flowRefresh.setRefreshing(true);
        flowRefresh.setOnRefreshListener(this);
        // Pads the root by the status-bar height so content starts below it.
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        rootView.setPadding(0, statusHeight, 0, 0);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                //获取并设置当前网速
                netSpeed.setText("" + msg.obj.toString());
                // Both speed labels get the same text; only one of the two layouts is visible at a
                // time.
                netDataSpeed.setText("" + msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };


    /**
     * update network status bar
     */
    public final void updateNetworkType() {
        // Starts from the mobile layout; only status 1 switches to the Wi-Fi layout.
        String flowNetworkType = "未连接网络";
        lData.setVisibility(View.VISIBLE);
        lWifi.setVisibility(View.INVISIBLE);
        int status = NetworkUtils.getNetworkType(getActivity());
        if (status == 1) {
            lData.setVisibility(View.INVISIBLE);
            lWifi.setVisibility(View.VISIBLE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Null info, or an SSID containing "unknow" as Android reports when it withholds the
            // name, falls back to a generic Wi-Fi label; otherwise the quotes around the SSID are
            // stripped.
            if (wifiInfo != null && !wifiInfo.getSSID().contains("unknow")) {
                flowNetworkType = wifiInfo.getSSID().replace("\"", "");
            } else {
                flowNetworkType = "WIFI连接";
            }
        } else if (status == 2) {
            flowNetworkType = "2G数据流量";
        } else if (status == 3) {
            flowNetworkType = "3G数据流量";
        } else if (status == 4) {
            flowNetworkType = "4G数据流量";
        } else if (status == 5) {
            flowNetworkType = "5G数据流量";
        } else {
            flowNetworkType = "未连接网络";
        }
        // Each layout has its own label, so both get the same text.
        tvFlowType.setText(flowNetworkType);
        tvDataFlowType.setText(flowNetworkType);

    }

    /**
     * img_speed has no bound field; it only opens SpeedTestActivity.
     */
    @OnClick({R.id.tv_phone_click, R.id.tv_wifi_click, R.id.img_date, R.id.img_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_click:
                // The phone label selects tab 1 (mobile) and the Wi-Fi label tab 0.
                selectFlowTab(1);
                break;
            case R.id.tv_wifi_click:
                selectFlowTab(0);
                break;
            case R.id.img_date:
                showDatePicker();

                break;
            case R.id.img_speed:
                Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                this.startActivity(intent);
                break;
        }

    }

    /**
     * Colors the chosen tab black and the other gray, then rebuilds the list; any type other than
     * 0 or 1 changes nothing.
     */
    public final void selectFlowTab(int type) {
        switch (type) {
            case 0:
                flowType = 0;
                tvPhoneClick.setTextColor(getContext().getResources().getColor(R.color.gray));
                tvWifiClick.setTextColor(getContext().getResources().getColor(R.color.black));
                refreshList(flowType);
                break;
            case 1:
                flowType = 1;
                tvPhoneClick.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWifiClick.setTextColor(getContext().getResources().getColor(R.color.gray));
                refreshList(flowType);
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the layout manager and adapter on every call. Wi-Fi always uses wifiItems.
     * Mobile uses mobileItems once it is non-empty, and falls back to wifiItems until then.
     */
    public final void refreshList(int type) {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 0) {
            adapter = new FlowAdapter(getContext(), wifiItems, type, this);
        } else {
            if (mobileItems.isEmpty()) {
                adapter = new FlowAdapter(getContext(), wifiItems, type, this);
            } else {
                adapter = new FlowAdapter(getContext(), mobileItems, type, this);
            }
        }
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public final void showDatePicker() {
        datePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month 2 becomes "3"; updateDayStats parses the
                // string back with dateFormat.
                String date = (year + "-" + (month + 1) + "-" + dayOfMonth);
                updateDayStats(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }


    /**
     * Fills the day label, both byte totals and both percentage rings for the given day, then ends
     * the refresh spinner.
     */
    public final void updateDayStats(String date) {
        long fromTime = 0;
        long endTime = 0;
        try {
            // Both bounds share one try, so if parsing fails both stay 0.
            fromTime = DateUtils.toMillis(DateUtils.getDayBoundary(dateFormat.parse(date), true));
            endTime = DateUtils.toMillis(DateUtils.getDayBoundary(dateFormat.parse(date), false));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves the label null, which setText shows as empty text.
        String dayLabel = null;
        try {
            dayLabel = DateUtils.format(dateFormat.parse(date), DateUtils.DISPLAY_FORMAT);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTodayTime.setText(dayLabel);
        long wifiBytes = 0;
        long phoneBytes = 0;
        // Without usage-stats access both totals stay 0, giving 0% on each ring.
        if (UsageStatsUtils.isAvailable(getContext())) {
            // FlowStats takes ConnectivityManager's network types, not flowType.
            wifiBytes = FlowStats.getBytes(getContext(), ConnectivityManager.TYPE_WIFI, fromTime, endTime);
            phoneBytes = FlowStats.getBytes(getContext(), ConnectivityManager.TYPE_MOBILE, fromTime, endTime);
        }
        tvPhoneBytes.setText(ByteFormatter.format(phoneBytes));
        tvWifiBytes.setText(ByteFormatter.format(wifiBytes));
        long total = wifiBytes + phoneBytes;
        int phoneProgress = 0;
        int wifiProgress = 0;
        // The smaller share is found by integer division, which rounds down, and the larger takes
        // the remainder, so the two always add to 100; for 1 Wi-Fi byte and 2 mobile bytes, Wi-Fi
        // is 100*1/3 = 33 and mobile 67. With a total of 0 both stay 0.
        if (total != 0) {
            if (wifiBytes < phoneBytes) {
                wifiProgress = (int) (100 * wifiBytes / total);
                phoneProgress = 100 - wifiProgress;
            } else {
                phoneProgress = (int) (100 * phoneBytes / total);
                wifiProgress = 100 - phoneProgress;
            }
        }
        tvWifiProgress.setText(wifiProgress + "%");
        tvPhoneProgress.setText(phoneProgress + "%");
        customProgressPhone.setProgress(phoneProgress);
        customProgressWifi.setProgress(wifiProgress);

        // Ends the spinner started by initView or onRefresh.
        if (flowRefresh.isRefreshing()) {
            flowRefresh.setRefreshing(false);
        }

    }

    @Override
    public void onItemClick(FlowItem item) {

        // The detail screen gets the row's package name under the "ExtraPackage" key.
        Intent intent = new Intent(getContext(), BytesDetailActivity.class);
        intent.putExtra("ExtraPackage", item.getPackageName());
        startActivity(intent);

    }


    /**
     * Loads the Wi-Fi rows on the calling thread and the mobile rows in a task run after 500 ms,
     * then rebuilds the list for the current tab; without usage-stats access nothing changes.
     */
    public final void loadData() {
        if (!UsageStatsUtils.isAvailable(getContext())) {
            return;
        }
        wifiItems = FlowDataLoader.load(getContext(), 0);
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mobileItems = FlowDataLoader.load(getContext(), 1);
                } catch (Exception e) {
                    // On failure the previous mobileItems stay in place.
                    e.printStackTrace();
                }
            }
        }, 500);
        // This call is not tied to the mobile load finishing, so the mobile tab can show the
        // previous mobileItems, or wifiItems while that list is empty, until the list is rebuilt.
        selectFlowTab(flowType);
    }

    @Override
    public void onFragmentVisible() {
        // Becoming visible runs the same delayed refresh as a pull-down.
        super.onFragmentVisible();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        flowRefresh.setRefreshing(true);
        // Keeps the spinner up for a fixed 2 s before loading. formatDay's output must parse with
        // dateFormat, or the query runs over a 0-to-0 range. A view destroyed meanwhile is left
        // alone, as its bound fields are null by then.
        ThreadUtils.runOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                updateDayStats(DateUtils.formatDay(DateUtils.now()));
                flowRefresh.setRefreshing(false);
            }
        }, 2000);

    }


    /**
     * Delivered on the main thread, so the label and layout changes here run where views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStatus(NetworkChangeEvent event) {
        updateNetworkType();
    }

    @Override
    public void onResume() {
        // Runs in order: the network label, today's totals (which also end the spinner), then the
        // app lists.
        super.onResume();
        updateNetworkType();
        updateDayStats(DateUtils.formatDay(DateUtils.now()));
        loadData();
    }
}
