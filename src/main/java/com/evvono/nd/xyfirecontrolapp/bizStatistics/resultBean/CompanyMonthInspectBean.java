/*
 * Gson target for a set of inspection task counts: a total, counts for waiting to start,
 * executing, completed and overdue, and a timeType string. The counts are read as given; nothing
 * here checks that the parts add up to allCount.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanyMonthInspectBean {
    @SerializedName("allCount")
    int allCount = 0;
    @SerializedName("waitStartCount")
    int waitStartCount = 0;
    @SerializedName("executingCount")
    int executingCount = 0;
    @SerializedName("completedCount")
    int completedCount = 0;
    @SerializedName("overdue")
    int overdue = 0;
    @SerializedName("timeType")
    String timeType = "";

    public int getAllCount() {
        return allCount;
    }

    public int getWaitStartCount() {
        return waitStartCount;
    }

    public int getExecutingCount() {
        return executingCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getTimeType() {
        return timeType;
    }
}
