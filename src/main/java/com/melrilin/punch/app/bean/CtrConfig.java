/*
 * Gson maps the open, top_ctr, bottom_ctr and disable_cites JSON keys onto these public fields;
 * open is read as an int, not a boolean.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CtrConfig {

    @SerializedName("open")
    public int open;

    @SerializedName("top_ctr")
    public int topCtr;

    @SerializedName("bottom_ctr")
    public int bottomCtr;

    @SerializedName("disable_cites")
    public List<String> disableCites;
}
