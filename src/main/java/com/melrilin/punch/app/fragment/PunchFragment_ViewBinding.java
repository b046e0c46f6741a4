/*
 * Connects a PunchFragment to the views under an inflated root view. The constructor looks up each
 * required view by resource id and stores it in the fragment's fields. For clickable views it also
 * attaches a debounced listener that forwards to the fragment's viewClick, and it keeps the view
 * here so unbind can detach the listener later. The order of calls is fixed: construct once with
 * the root, then unbind once, and a second unbind throws IllegalStateException. Some views are
 * also collected into lists on the fragment, so the same view object can be reached both by its
 * own field and through a list.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.liuliang.hu.ab.ss.R;

public class PunchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and a null here is how a repeated
   * unbind is detected.
   */
  public PunchFragment target;

  /**
   * This field and the View fields after it hold the clickable views only so that unbind can
   * remove their listeners. They are typed View because setOnClickListener is the only call made
   * on them.
   */
  public View scratchCardView;

  public View firstCoinGroupView;

  public View secondCoinGroupView;

  public View chargingBatteryStatusView;

  public View homeRedpacketView;

  public View homeRedpacketSecondView;

  public View goWithDrawDayView;

  public View actImageView;

  public View chengyuView;

  public View wheelView;

  public View signInLayoutView;

  public View gameView;

  public View safeView;

  public View addSpeedView;

  public View speedView;

  @UiThread
  public PunchFragment_ViewBinding(final PunchFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The description names both a field and a method because this one view is both assigned to
    // the fragment and given a click listener.
    view = Utils.findRequiredView(source, R.id.home_scratch_card_iv, "field 'scratchCardIv' and method 'viewClick'");
    target.scratchCardIv = Utils.castView(view, R.id.home_scratch_card_iv, "field 'scratchCardIv'", ImageView.class);
    this.scratchCardView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled. This also applies across the other views bound here, so two
    // quick taps on different buttons yield one viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same viewClick, so that method has to tell them apart
        // by v's id. Adding a clickable view means handling its id there.
        target.viewClick(v);
      }
    });
    // Plain field lookups like this one get no listener and are not stored on this object. unbind
    // only nulls the matching fragment field.
    target.delayNumTv = Utils.findRequiredViewAsType(source, R.id.delay_num_tv, "field 'delayNumTv'", TextView.class);
    target.optimizeNumTv = Utils.findRequiredViewAsType(source, R.id.optimize_num_tv, "field 'optimizeNumTv'", TextView.class);
    target.headerBgIv = Utils.findRequiredViewAsType(source, R.id.header_bg_iv, "field 'headerBgIv'", ImageView.class);
    target.wifiStatusIv = Utils.findRequiredViewAsType(source, R.id.wifi_status_iv, "field 'wifiStatusIv'", ImageView.class);
    target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiNameTv'", TextView.class);
    target.wifiCoinTv = Utils.findRequiredViewAsType(source, R.id.wifi_coin_tv, "field 'wifiCoinTv'", TextView.class);
    target.wifiCoinTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_coin_tip_tv, "field 'wifiCoinTipTv'", TextView.class);
    target.xCoin = Utils.findRequiredViewAsType(source, R.id.xCoin, "field 'xCoin'", ConstraintLayout.class);
    target.withdrawRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_day_day_withdraw_red_packet, "field 'withdrawRedPacket'", ImageView.class);
    target.firstFloatCoinIv = Utils.findRequiredViewAsType(source, R.id.first_float_coin_iv, "field 'firstFloatCoinIv'", ImageView.class);
    target.firstFloatCoinTv = Utils.findRequiredViewAsType(source, R.id.first_float_coin_tv, "field 'firstFloatCoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_coin_group, "field 'firstCoinGroup' and method 'viewClick'");
    target.firstCoinGroup = Utils.castView(view, R.id.first_coin_group, "field 'firstCoinGroup'", ConstraintLayout.class);
    this.firstCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.secondFloatCoinIv = Utils.findRequiredViewAsType(source, R.id.second_float_coin_iv, "field 'secondFloatCoinIv'", ImageView.class);
    target.secondFloatCoinTv = Utils.findRequiredViewAsType(source, R.id.second_float_coin_tv, "field 'secondFloatCoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_coin_group, "field 'secondCoinGroup' and method 'viewClick'");
    target.secondCoinGroup = Utils.castView(view, R.id.second_coin_group, "field 'secondCoinGroup'", ConstraintLayout.class);
    this.secondCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The id advance_sign_tv is bound to the field signTv, so the field name and the layout id
    // differ.
    target.signTv = Utils.findRequiredViewAsType(source, R.id.advance_sign_tv, "field 'signTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charging_battery_status_btn, "field 'chargingBatteryStatusBtn' and method 'viewClick'");
    target.chargingBatteryStatusBtn = Utils.castView(view, R.id.charging_battery_status_btn, "field 'chargingBatteryStatusBtn'", ImageView.class);
    this.chargingBatteryStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.home_redpacket_iv, "field 'homeRedpacketIv' and method 'viewClick'");
    target.homeRedpacketIv = Utils.castView(view, R.id.home_redpacket_iv, "field 'homeRedpacketIv'", ConstraintLayout.class);
    this.homeRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_redpacket_iv_second, "field 'homeRedpacketIvSecond' and method 'viewClick'");
    target.homeRedpacketIvSecond = Utils.castView(view, R.id.home_redpacket_iv_second, "field 'homeRedpacketIvSecond'", ConstraintLayout.class);
    this.homeRedpacketSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.chargingBatteryAnimationTv = Utils.findRequiredViewAsType(source, R.id.charging_battery_animation_tv, "field 'chargingBatteryAnimationTv'", TextView.class);
    target.handIv = Utils.findRequiredViewAsType(source, R.id.hand_iv, "field 'handIv'", ImageView.class);
    target.dailyNoteTv = Utils.findRequiredViewAsType(source, R.id.daily_get_note, "field 'dailyNoteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw_day, "field 'tvGoWithDrawDay' and method 'viewClick'");
    target.tvGoWithDrawDay = Utils.castView(view, R.id.tv_go_withdraw_day, "field 'tvGoWithDrawDay'", ImageView.class);
    this.goWithDrawDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.prDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.pr_day_day_withdraw, "field 'prDayDayWithdraw'", ProgressBar.class);
    target.tvDayDayWithdrawProgress = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw_progress, "field 'tvDayDayWithdrawProgress'", TextView.class);
    target.tvDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw, "field 'tvDayDayWithdraw'", TextView.class);
    target.dayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.day_day_withdraw, "field 'dayDayWithdraw'", ConstraintLayout.class);
    target.richoxLayout = Utils.findRequiredViewAsType(source, R.id.richox_layout, "field 'richoxLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.act_image, "field 'actImage' and method 'viewClick'");
    target.actImage = Utils.castView(view, R.id.act_image, "field 'actImage'", ImageView.class);
    this.actImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.leftSlideAdRedContainer = Utils.findRequiredViewAsType(source, R.id.left_slide_ad_red_container, "field 'leftSlideAdRedContainer'", ConstraintLayout.class);
    target.rightSlideAdRedContainer = Utils.findRequiredViewAsType(source, R.id.right_slide_ad_red_container, "field 'rightSlideAdRedContainer'", ConstraintLayout.class);
    // Bound for clicks only: the fragment gets no field for this view. Only the listener wiring
    // refers to it, and only this object can detach it later. The next five lookups follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.home_chengyu_iv, "method 'viewClick'");
    this.chengyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_wheel_iv, "method 'viewClick'");
    this.wheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The id is spelled sigin_in_layout and must match the layout resource exactly as written.
    view = Utils.findRequiredView(source, R.id.sigin_in_layout, "method 'viewClick'");
    this.signInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_iv, "method 'viewClick'");
    this.gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_iv, "method 'viewClick'");
    this.safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_speed_iv, "method 'viewClick'");
    this.addSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_iv, "method 'viewClick'");
    this.speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Each list keeps the order of its arguments, and the lookups throw rather than return null,
    // so this list always has two entries. Index 0 is first_coin_group and index 1 is
    // second_coin_group. These are the same objects already stored in firstCoinGroup and
    // secondCoinGroup, so changes made through either path affect the same views.
    target.floatCoinGroup = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.first_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class), Utils.findRequiredViewAsType(source, R.id.second_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class));
    // Pairs the coin texts in the same order as floatCoinGroup, so index i in floatCoinTv lies
    // inside group i. For example, index 1 is second_float_coin_tv inside second_coin_group.
    target.floatCoinTv = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.first_float_coin_tv, "field 'floatCoinTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.second_float_coin_tv, "field 'floatCoinTv'", TextView.class));
    // Index 0 is home_redpacket_iv and index 1 is home_redpacket_iv_second. Both are the clickable
    // views bound above.
    target.homeRedpackIvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.home_redpacket_iv, "field 'homeRedpackIvs'", ConstraintLayout.class), Utils.findRequiredViewAsType(source, R.id.home_redpacket_iv_second, "field 'homeRedpackIvs'", ConstraintLayout.class));
    // Order is right, left, then ad_container, so index 0 is the right slide container and index 2
    // is ad_container. These three ids are looked up only here, so the fragment reaches them only
    // through this list.
    target.adContainerLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.right_slide_ad_container, "field 'adContainerLayout'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.left_slide_ad_container, "field 'adContainerLayout'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainerLayout'", ViewGroup.class));
  }

  /**
   * Call it when the fragment's view is torn down. Any fragment code that runs afterwards sees
   * null in every field listed below.
   */
  @Override
  @CallSuper
  public void unbind() {
    PunchFragment target = this.target;
    // A second call fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call is rejected even if something later in
    // this method throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
    // object itself stays alive.
    target.scratchCardIv = null;
    target.delayNumTv = null;
    target.optimizeNumTv = null;
    target.headerBgIv = null;
    target.wifiStatusIv = null;
    target.wifiNameTv = null;
    target.wifiCoinTv = null;
    target.wifiCoinTipTv = null;
    target.xCoin = null;
    target.withdrawRedPacket = null;
    target.firstFloatCoinIv = null;
    target.firstFloatCoinTv = null;
    target.firstCoinGroup = null;
    target.secondFloatCoinIv = null;
    target.secondFloatCoinTv = null;
    target.secondCoinGroup = null;
    target.signTv = null;
    target.chargingBatteryStatusBtn = null;
    target.donutProgress = null;
    target.homeRedpacketIv = null;
    target.homeRedpacketIvSecond = null;
    target.chargingBatteryAnimationTv = null;
    target.handIv = null;
    target.dailyNoteTv = null;
    target.tvGoWithDrawDay = null;
    target.prDayDayWithdraw = null;
    target.tvDayDayWithdrawProgress = null;
    target.tvDayDayWithdraw = null;
    target.dayDayWithdraw = null;
    target.richoxLayout = null;
    target.actImage = null;
    target.leftSlideAdRedContainer = null;
    target.rightSlideAdRedContainer = null;
    // Clearing the lists drops the second path to the same views. Without it, the views would stay
    // reachable through floatCoinGroup and the other lists.
    target.floatCoinGroup = null;
    target.floatCoinTv = null;
    target.homeRedpackIvs = null;
    target.adContainerLayout = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // holding the fragment and stops viewClick from running after unbind. The field is then nulled
    // so this object no longer holds the view.
    this.scratchCardView.setOnClickListener(null);
    this.scratchCardView = null;
    this.firstCoinGroupView.setOnClickListener(null);
    this.firstCoinGroupView = null;
    this.secondCoinGroupView.setOnClickListener(null);
    this.secondCoinGroupView = null;
    this.chargingBatteryStatusView.setOnClickListener(null);
    this.chargingBatteryStatusView = null;
    this.homeRedpacketView.setOnClickListener(null);
    this.homeRedpacketView = null;
    this.homeRedpacketSecondView.setOnClickListener(null);
    this.homeRedpacketSecondView = null;
    this.goWithDrawDayView.setOnClickListener(null);
    this.goWithDrawDayView = null;
    this.actImageView.setOnClickListener(null);
    this.actImageView = null;
    // The views from here on have no fragment field, so this object is the only place where their
    // listeners are removed.
    this.chengyuView.setOnClickListener(null);
    this.chengyuView = null;
    this.wheelView.setOnClickListener(null);
    this.wheelView = null;
    this.signInLayoutView.setOnClickListener(null);
    this.signInLayoutView = null;
    this.gameView.setOnClickListener(null);
    this.gameView = null;
    this.safeView.setOnClickListener(null);
    this.safeView = null;
    this.addSpeedView.setOnClickListener(null);
    this.addSpeedView = null;
    this.speedView.setOnClickListener(null);
    this.speedView = null;
  }
}
