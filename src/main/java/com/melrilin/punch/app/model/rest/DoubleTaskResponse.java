package com.melrilin.punch.app.model.rest;

import com.google.gson.annotations.SerializedName;

public class DoubleTaskResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public int coins;
        @SerializedName("total_coins")
        public int totalCoins;
    }
}
