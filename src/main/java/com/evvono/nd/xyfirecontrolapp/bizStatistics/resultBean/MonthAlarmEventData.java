/*
 * Gson target for one month of alarm events: allCount, 0 by default, and a ReportEventBean list
 * that is null when absent. The count is not derived from the list size.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ReportEventBean;

import java.util.List;

public class MonthAlarmEventData {
    @SerializedName("allCount")
    int allCount = 0;
    @SerializedName("eventList")
    List<ReportEventBean> eventList;

    public int getAllCount() {
        return allCount;
    }

    public List<ReportEventBean> getEventList() {
        return eventList;
    }
}
