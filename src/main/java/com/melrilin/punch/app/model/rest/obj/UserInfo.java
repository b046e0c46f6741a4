package com.melrilin.punch.app.model.rest.obj;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    public String id;
    @SerializedName("device_id")
    public String deviceId;
}
