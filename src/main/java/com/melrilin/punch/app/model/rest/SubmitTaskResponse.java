package com.melrilin.punch.app.model.rest;

import com.google.gson.annotations.SerializedName;

public class SubmitTaskResponse extends BaseResponse {
    public Data data;

    public static class Data {
        @SerializedName("record_id")
        public String recordId;
        public int coins;
        @SerializedName("total_coins")
        public int totalCoins;
    }
}
