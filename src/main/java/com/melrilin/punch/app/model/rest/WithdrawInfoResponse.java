package com.melrilin.punch.app.model.rest;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfoResponse extends BaseResponse {
    public Data data;

    public static class Data {
        @SerializedName("total_coins")
        public int totalCoins;
        public int cost;
    }
}
