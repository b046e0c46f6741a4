/*
 * Gson-mapped enable flag paired with an int versionCode.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.annotations.SerializedName;

public class VersionConfig {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("versionCode")
    public int versionCode;
}
