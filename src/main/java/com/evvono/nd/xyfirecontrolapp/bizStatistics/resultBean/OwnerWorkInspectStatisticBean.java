/*
 * Gson target for the owner's regular inspection counts: total, waiting to start, executing,
 * completed and overdue, each an int starting at 0. OwnerWorkStatisticsPresenter parses one of
 * these for each successful request and passes it unchanged to the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class OwnerWorkInspectStatisticBean {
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
}
