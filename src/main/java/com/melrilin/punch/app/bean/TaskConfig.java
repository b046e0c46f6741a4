/*
 * Gson-mapped settings for one task, holding its id, reward amounts, timing limits, an image path
 * and a disable_cites string list.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskConfig {
    @SerializedName("open")
    public int open;

    @SerializedName("taskid")
    public String taskId;

    @SerializedName("coin")
    public int coin;

    /**
     * Cash is read as a String, unlike the int coin.
     */
    @SerializedName("cash")
    public String cash;

    @SerializedName("delay")
    public long delay;

    /**
     * The JSON key times maps to dailyTimes.
     */
    @SerializedName("times")
    public int dailyTimes;


    @SerializedName("time_interval")
    public int timeInterval;

    @SerializedName("coin_count")
    public int coinCount;

    @SerializedName("disable_cites")
    public List<String> disableCites;

    @SerializedName("top_coin")
    public int topCoin;

    @SerializedName("image_path")
    public String imagePath;
}
