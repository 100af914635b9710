/*
 * Gson model for project alarm totals, kept as strings; each getter turns an empty value into "-"
 * so the screen shows a dash rather than blank text.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.bean;

import com.google.gson.annotations.SerializedName;

public class ProjectAlarmStatisticsBean {

    @SerializedName("alarmTotal")
    String alarmTotal = "";
    @SerializedName("alarmCount")
    String alarmCount = "";
    @SerializedName("faultCount")
    String faultCount = "";
    @SerializedName("othersCount")
    String othersCount = "";

    /**
     * An absent alarmTotal key leaves the default empty string, so this returns "-"; a value such
     * as "12" is returned unchanged.
     */
    public String getAlarmTotal() {
        if (alarmTotal.equals("")) {
            return "-";
        }
        return alarmTotal;
    }

    public String getAlarmCount() {
        if (alarmCount.equals("")) {
            return "-";
        }
        return alarmCount;
    }

    public String getFaultCount() {
        if (faultCount.equals("")) {
            return "-";
        }
        return faultCount;
    }

    public String getOthersCount() {
        if (othersCount.equals("")) {
            return "-";
        }
        return othersCount;
    }
}
