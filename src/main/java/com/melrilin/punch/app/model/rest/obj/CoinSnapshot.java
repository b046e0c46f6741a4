package com.melrilin.punch.app.model.rest.obj;

import com.melrilin.punch.app.utils.CoinManager;

public class CoinSnapshot {
    /**
     * The balance CoinManager holds right now.
     */
    public static int capture() {
        return CoinManager.getInstance().getCoins();
    }
}
