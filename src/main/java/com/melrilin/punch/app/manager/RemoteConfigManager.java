package com.melrilin.punch.app.manager;

import com.melrilin.punch.app.wallpaper.RemoteConfig;

public class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isRewardVideoAdEnabled() {
        return RemoteConfig.getInstance().isConfigValueEqual("reward_video_ad", "1", false);
    }

    public boolean isExtraRewardVideoAdEnabled() {
        return RemoteConfig.getInstance().isConfigValueEqual("extra_reward_video_ad", "1", false);
    }
}
