/*
 * Gson target pairing the current-month and last-month MonthAlarmEventData. A getter returns null
 * when its key is missing from the JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class AlarmEventStatisticBean {
    @SerializedName("currentMonth")
    MonthAlarmEventData currentMonth;
    @SerializedName("lastMonth")
    MonthAlarmEventData lastMonth;

    public MonthAlarmEventData getCurrentMonth() {
        return currentMonth;
    }

    public MonthAlarmEventData getLastMonth() {
        return lastMonth;
    }
}
