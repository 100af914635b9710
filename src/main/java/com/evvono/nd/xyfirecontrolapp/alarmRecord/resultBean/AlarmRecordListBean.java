/*
 * Gson wrapper for a paged alarm record response: the total count plus the records of the current
 * page.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlarmRecordListBean {
    @SerializedName("total")
    int total =0;
    @SerializedName("rows")
    List<AlarmRecordBean> rows;

    public int getTotal() {
        return total;
    }

    public List<AlarmRecordBean> getRows() {
        return rows;
    }
}
