/*
 * Gson target holding two lists of MonthAlarmEventTrendData points, one under currentMonth and one
 * under lastMonth. A list missing from the JSON comes back as null, not empty.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlarmEventTrendBean {
    @SerializedName("currentMonth")
    List<MonthAlarmEventTrendData> currentMonth;
    @SerializedName("lastMonth")
    List<MonthAlarmEventTrendData> lastMonth;

    public List<MonthAlarmEventTrendData> getCurrentMonth() {
        return currentMonth;
    }

    public List<MonthAlarmEventTrendData> getLastMonth() {
        return lastMonth;
    }
}
