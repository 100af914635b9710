/*
 * One time bucket of an event report as parsed by Gson: its time label, the per-type event counts
 * and an overall count.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectEventReportBean {

   @SerializedName("time")
   String time="";
   @SerializedName("eventList")
   List<ReportEventBean> eventList=null;
   @SerializedName("allCount")
    int allCount=0;

    public String getTime() {
        return time;
    }

    public List<ReportEventBean> getEventList() {
        return eventList;
    }


    public int getAllCount() {
        return allCount;
    }
}
