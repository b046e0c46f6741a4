package com.melrilin.punch.app.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationRecordsResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public int count;
        @SerializedName("total_coins")
        public int totalCoins;
        /**
         * Present only when the request asked for details.
         */
        public List<Record> records;
    }

    public static class Record {
        public String invitee;
        public String day;
        public int coins;
    }
}
