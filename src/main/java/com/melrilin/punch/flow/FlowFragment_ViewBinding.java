/*
 * Binds FlowFragment's views. The constructor looks up each id in the inflated layout, casts it to
 * the field's type and stores it on the fragment. It also gives the two tab labels, the date icon
 * and the speed icon click listeners that forward to onViewClicked. ButterKnife's lookup helpers
 * fail with the given description when an id is absent or has the wrong type. unbind reverses all
 * of this by nulling the fragment's fields and detaching the four listeners, and it can run only
 * once.
 */
package com.melrilin.punch.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.news.view.CustomCircleProgress;

public class FlowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  public FlowFragment target;

  /**
   * Each clickable view is also kept here, because unbind nulls the fragment's fields but still
   * has to remove the listeners.
   */
  public View tvPhoneClickView;

  public View tvWifiClickView;

  public View imgDateView;

  public View imgSpeedView;

  @UiThread
  public FlowFragment_ViewBinding(final FlowFragment target, View source) {
    this.target = target;

    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.net_speed, "field 'netSpeed'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvPhoneBytes = Utils.findRequiredViewAsType(source, R.id.tv_phone_bytes, "field 'tvPhoneBytes'", TextView.class);
    target.tvWifiBytes = Utils.findRequiredViewAsType(source, R.id.tv_wifi_bytes, "field 'tvWifiBytes'", TextView.class);
    View view;
    // Fetched once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_click, "field 'tvPhoneClick' and method 'onViewClicked'");
    target.tvPhoneClick = Utils.castView(view, R.id.tv_phone_click, "field 'tvPhoneClick'", TextView.class);
    tvPhoneClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_click, "field 'tvWifiClick' and method 'onViewClicked'");
    target.tvWifiClick = Utils.castView(view, R.id.tv_wifi_click, "field 'tvWifiClick'", TextView.class);
    tvWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_date, "field 'imgDate' and method 'onViewClicked'");
    target.imgDate = Utils.castView(view, R.id.img_date, "field 'imgDate'", ImageView.class);
    imgDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tv_flow_type, "field 'tvFlowType'", TextView.class);
    target.customProgressPhone = Utils.findRequiredViewAsType(source, R.id.custom_progress_phone, "field 'customProgressPhone'", CustomCircleProgress.class);
    target.tvPhoneProgress = Utils.findRequiredViewAsType(source, R.id.tv_phone_progress, "field 'tvPhoneProgress'", TextView.class);
    target.customProgressWifi = Utils.findRequiredViewAsType(source, R.id.custom_progress_wifi, "field 'customProgressWifi'", CustomCircleProgress.class);
    target.tvWifiProgress = Utils.findRequiredViewAsType(source, R.id.tv_wifi_progress, "field 'tvWifiProgress'", TextView.class);
    target.flowRefresh = Utils.findRequiredViewAsType(source, R.id.flow_refresh, "field 'flowRefresh'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.flow_rootview, "field 'rootView'", ViewGroup.class);
    target.netDataSpeed = Utils.findRequiredViewAsType(source, R.id.net_data_speed, "field 'netDataSpeed'", TextView.class);
    target.tvDataFlowType = Utils.findRequiredViewAsType(source, R.id.tv_data_flow_type, "field 'tvDataFlowType'", TextView.class);
    target.lData = Utils.findRequiredViewAsType(source, R.id.l_data, "field 'lData'", LinearLayout.class);
    target.lWifi = Utils.findRequiredViewAsType(source, R.id.l_wifi, "field 'lWifi'", LinearLayout.class);
    // img_speed is looked up only for its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.img_speed, "method 'onViewClicked'");
    imgSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and then clears target, so a second call throws instead of unbinding twice.
    FlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netSpeed = null;
    target.tvTodayTime = null;
    target.tvPhoneBytes = null;
    target.tvWifiBytes = null;
    target.tvPhoneClick = null;
    target.tvWifiClick = null;
    target.recycleView = null;
    target.imgDate = null;
    target.tvFlowType = null;
    target.customProgressPhone = null;
    target.tvPhoneProgress = null;
    target.customProgressWifi = null;
    target.tvWifiProgress = null;
    target.flowRefresh = null;
    target.rootView = null;
    target.netDataSpeed = null;
    target.tvDataFlowType = null;
    target.lData = null;
    target.lWifi = null;

    // Listeners are detached through the saved views, because the fragment's fields were nulled
    // above and img_speed never had one.
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvWifiClickView.setOnClickListener(null);
    tvWifiClickView = null;
    imgDateView.setOnClickListener(null);
    imgDateView = null;
    imgSpeedView.setOnClickListener(null);
    imgSpeedView = null;
  }
}
