/*
 * Gson-mapped entries from the enter_fl_dialog key, each holding a times count, an open rate and a
 * ctr object.
 */
package com.melrilin.punch.app.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloatDialogConfig {
    @SerializedName("enter_fl_dialog")
    public List<FloatDialogItem> tabFLDialogBeans;

    public class FloatDialogItem {
        @SerializedName("times")
        public int times;

        @SerializedName("open_rate")
        public int openRate;

        /**
         * Left as a raw JsonObject, so callers read its keys themselves.
         */
        @SerializedName("ctr")
        public JsonObject ctr;

    }
}
