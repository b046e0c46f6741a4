package com.melrilin.punch.app.model.rest;

import com.google.gson.annotations.SerializedName;

public class WithdrawRequestResponse extends BaseResponse {
    public Data data;

    public static class Data {
        @SerializedName("total_coins")
        public int totalCoins;
    }
}
