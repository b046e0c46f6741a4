/*
 * Gson-mapped new-mode switch with an int coin threshold and hour interval; missing keys stay
 * false or zero.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.annotations.SerializedName;

public class NewModeConfig {

    @SerializedName("enableNewMode")
    public boolean enableNewMode;

    @SerializedName("coinThreshold")
    public int coinThreshold;

    @SerializedName("hourInterval")
    public int hourInterval;

}
