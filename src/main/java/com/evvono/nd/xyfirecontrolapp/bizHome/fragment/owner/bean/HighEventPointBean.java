/*
 * Gson model for one high-event point, holding alarm count, system name and labelled equipment
 * name; the 0 and empty defaults remain when a key is absent from the JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean;

import com.google.gson.annotations.SerializedName;

public class HighEventPointBean {

    @SerializedName("alarmCount")
    int alarmCount = 0;
    @SerializedName("sysName")
    String sysName = "";
    @SerializedName("labelEqName")
    String labelEqName = "";

    public int getAlarmCount() {
        return alarmCount;
    }

    public String getSysName() {
        return sysName;
    }

    public String getLabelEqName() {
        return labelEqName;
    }
}
