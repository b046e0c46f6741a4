package com.melrilin.punch.app.model.rest.obj;

import com.google.gson.annotations.SerializedName;

public class CoinInfo {
    @SerializedName("today_coins")
    public int todayCoins;
    @SerializedName("total_coins")
    public int totalCoins;
}
