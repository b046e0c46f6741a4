/*
 * Gson-mapped list of city entries, each pairing a city string with a device model string.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListConfig {
    @SerializedName("city_list")
    public List<CityItem> cityBeanList;

    public class CityItem {
        @SerializedName("city")
        public String city;

        @SerializedName("device_model")
        public String deviceModel;
    }
}
