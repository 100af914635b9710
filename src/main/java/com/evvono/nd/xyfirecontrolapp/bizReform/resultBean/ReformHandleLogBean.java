/*
 * Holds one log event tied to a rectification record, read from JSON by Gson, with every string
 * field defaulting to "" through the constructor. getAlarmTypeIcon converts the string eventType
 * to a number and picks a drawable resource for it; the remaining methods return fields as stored.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

public class ReformHandleLogBean {
    @SerializedName("eventType")
    String eventType;
    @SerializedName("eventTypeName")
    String eventTypeName;
    @SerializedName("alarmTime")
    String alarmTime;

    public String getSafetyRectificationId() {
        return safetyRectificationId;
    }

    @SerializedName("safetyRectificationId")
    String safetyRectificationId;

    public String getEventType() {
        return eventType;
    }

    /**
     * Integer.parseInt runs on the raw string, so the constructor default "", a null or any
     * non-numeric eventType throws NumberFormatException before the switch is reached. Codes 0 to
     * 6 each get their own icon; a parsable code outside that range, such as 7, gets
     * icon_event_other.
     */
    public int getAlarmTypeIcon(){
        switch (Integer.parseInt(eventType)) {
            case 6:
                return R.drawable.icon_event_communication;
            case 3:
                return R.drawable.icon_event_alarm;
            case 4:
                return R.drawable.icon_event_faild;
            case 1:
                return R.drawable.icon_event_control;
            case 2:
                return R.drawable.icon_event_run;
            case 0:
                return R.drawable.icon_event_normal;
            case 5:
                return R.drawable.icon_event_recovery;
        }
        return R.drawable.icon_event_other;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getContent() {
        return content;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    @SerializedName("content")
    String content;
    @SerializedName("leaderName")
    String leaderName;
    @SerializedName("leaderPhone")
    String leaderPhone;
    @SerializedName("workTime")
    String workTime;
    @SerializedName("taskStatus")
    String taskStatus;
    /**
     * Gson fills fields after this runs, so the "" defaults apply only to keys missing from the
     * response.
     */
    public ReformHandleLogBean() {
        this.eventType = "";
        this.eventTypeName = "";
        this.alarmTime = "";
        this.content = "";
        this.leaderName = "";
        this.leaderPhone = "";
        this.workTime = "";
        this.taskStatus = "";
        this.safetyRectificationId = "";
    }
}
