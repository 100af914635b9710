/*
 * Request body whose fields Gson writes under the given names. Until the setters run it holds an
 * empty project id, alarmValType 0 and a null event list, which default Gson output omits.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRealAlarmListBean {
    @SerializedName(value = "projectId")
    String projectId ="";
    @SerializedName(value = "eventTypeEms")
    List<String> eventTypeEms = null;
    @SerializedName(value = "alarmValType")
    Integer alarmValType = 0;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setEventTypeEms(List<String> eventTypeEms) {
        this.eventTypeEms = eventTypeEms;
    }

    public void setAlarmValType(Integer alarmValType) {
        this.alarmValType = alarmValType;
    }
}
