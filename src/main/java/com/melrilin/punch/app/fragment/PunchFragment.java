package com.melrilin.punch.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.liuliang.hu.ab.ss.R;
import com.melrilin.punch.flow.SpeedTestActivity;

import java.util.List;

/**
 * The coin-reward home tab.
 */
public class PunchFragment extends BaseFragment {

    @BindView(R.id.home_scratch_card_iv)
    public ImageView scratchCardIv;
    @BindView(R.id.delay_num_tv)
    public TextView delayNumTv;
    @BindView(R.id.optimize_num_tv)
    public TextView optimizeNumTv;
    @BindView(R.id.header_bg_iv)
    public ImageView headerBgIv;
    @BindView(R.id.wifi_status_iv)
    public ImageView wifiStatusIv;
    @BindView(R.id.wifi_name_tv)
    public TextView wifiNameTv;
    @BindView(R.id.wifi_coin_tv)
    public TextView wifiCoinTv;
    @BindView(R.id.wifi_coin_tip_tv)
    public TextView wifiCoinTipTv;
    @BindView(R.id.xCoin)
    public ConstraintLayout xCoin;
    @BindView(R.id.iv_day_day_withdraw_red_packet)
    public ImageView withdrawRedPacket;
    @BindView(R.id.first_float_coin_iv)
    public ImageView firstFloatCoinIv;
    @BindView(R.id.first_float_coin_tv)
    public TextView firstFloatCoinTv;
    @BindView(R.id.first_coin_group)
    public ConstraintLayout firstCoinGroup;
    @BindView(R.id.second_float_coin_iv)
    public ImageView secondFloatCoinIv;
    @BindView(R.id.second_float_coin_tv)
    public TextView secondFloatCoinTv;
    @BindView(R.id.second_coin_group)
    public ConstraintLayout secondCoinGroup;
    @BindView(R.id.advance_sign_tv)
    public TextView signTv;
    @BindView(R.id.charging_battery_status_btn)
    public ImageView chargingBatteryStatusBtn;
    @BindView(R.id.donut_progress)
    public DonutProgress donutProgress;
    @BindView(R.id.home_redpacket_iv)
    public ConstraintLayout homeRedpacketIv;
    @BindView(R.id.home_redpacket_iv_second)
    public ConstraintLayout homeRedpacketIvSecond;
    @BindView(R.id.charging_battery_animation_tv)
    public TextView chargingBatteryAnimationTv;
    @BindView(R.id.hand_iv)
    public ImageView handIv;
    @BindView(R.id.daily_get_note)
    public TextView dailyNoteTv;
    @BindView(R.id.tv_go_withdraw_day)
    public ImageView tvGoWithDrawDay;
    @BindView(R.id.pr_day_day_withdraw)
    public ProgressBar prDayDayWithdraw;
    @BindView(R.id.tv_day_day_withdraw_progress)
    public TextView tvDayDayWithdrawProgress;
    @BindView(R.id.tv_day_day_withdraw)
    public TextView tvDayDayWithdraw;
    @BindView(R.id.day_day_withdraw)
    public ConstraintLayout dayDayWithdraw;
    @BindView(R.id.richox_layout)
    public FrameLayout richoxLayout;
    @BindView(R.id.act_image)
    public ImageView actImage;
    @BindView(R.id.left_slide_ad_red_container)
    public ConstraintLayout leftSlideAdRedContainer;
    @BindView(R.id.right_slide_ad_red_container)
    public ConstraintLayout rightSlideAdRedContainer;
    @BindViews({R.id.first_coin_group, R.id.second_coin_group})
    public List<ConstraintLayout> floatCoinGroup;
    @BindViews({R.id.first_float_coin_tv, R.id.second_float_coin_tv})
    public List<TextView> floatCoinTv;
    @BindViews({R.id.home_redpacket_iv, R.id.home_redpacket_iv_second})
    public List<ConstraintLayout> homeRedpackIvs;
    @BindViews({R.id.right_slide_ad_container, R.id.left_slide_ad_container, R.id.ad_container})
    public List<ViewGroup> adContainerLayout;

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only speed_iv opens a screen of this program; the other buttons' screens are not part of it.
     */
    @OnClick({R.id.home_scratch_card_iv, R.id.first_coin_group, R.id.second_coin_group, R.id.charging_battery_status_btn,
            R.id.home_redpacket_iv, R.id.home_redpacket_iv_second, R.id.tv_go_withdraw_day, R.id.act_image, R.id.home_chengyu_iv,
            R.id.home_wheel_iv, R.id.sigin_in_layout, R.id.game_iv, R.id.safe_iv, R.id.add_speed_iv, R.id.speed_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.speed_iv:
                startActivity(new Intent(getActivity(), SpeedTestActivity.class));
                break;
            default:
                break;
        }
    }
}
