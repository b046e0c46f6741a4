package com.melrilin.punch.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.melrilin.punch.app.model.event.NetworkChangeEvent;
import com.melrilin.punch.app.wallpaper.RemoteConfig;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Tells FlowFragment to refresh its connection label whenever connectivity changes.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBus.getDefault().post(new NetworkChangeEvent());
            }

            @Override
            public void onLost(Network network) {
                EventBus.getDefault().post(new NetworkChangeEvent());
            }
        });
    }

    public static boolean isAdFreeMode() {
        return RemoteConfig.getInstance().isConfigValueEqual("ad_free_mode", "1", false);
    }

    public static boolean isAdFreeChannel() {
        return RemoteConfig.getInstance().isConfigValueEqual("ad_free_channel", AppConfig.channel, false);
    }

    public static boolean isAdFreeUser() {
        return RemoteConfig.getInstance().isConfigValueEqual("ad_free_user", "1", false);
    }
}
