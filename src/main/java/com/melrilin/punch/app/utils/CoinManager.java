package com.melrilin.punch.app.utils;

import android.content.Context;

/**
 * The local coin balance, kept in SpUtils.
 */
public class CoinManager {
    public static final CoinManager INSTANCE = new CoinManager();

    public static CoinManager getInstance() {
        return INSTANCE;
    }

    public int getCoins() {
        return Integer.parseInt(SpUtils.getString("coins", "0"));
    }

    public void addCoins(Context context, int coins) {
        SpUtils.putString("coins", "" + (getCoins() + coins));
    }
}
