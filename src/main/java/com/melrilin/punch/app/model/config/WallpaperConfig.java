package com.melrilin.punch.app.model.config;

import com.google.gson.annotations.SerializedName;

public class WallpaperConfig {
    /**
     * Date pattern of one prompt period: the prompt shows at most once while the formatted date
     * stays the same.
     */
    @SerializedName("interval_format")
    public String intervalFormat = "yyyy-MM-dd";
}
