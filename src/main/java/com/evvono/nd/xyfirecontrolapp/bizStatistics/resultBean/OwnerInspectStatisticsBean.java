/*
 * Gson target pairing a key with the JSON object under value. The value is held as a raw HashMap
 * whose entries gson fills with its default types.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class OwnerInspectStatisticsBean {
    @SerializedName("key")
    String key = "";
    @SerializedName("value")
    HashMap valueBean;

    public String getKey() {
        return key;
    }

    public HashMap getValueBean() {
        return valueBean;
    }
}
