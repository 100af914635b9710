/*
 * Holds an IoT device alarm record parsed by Gson, with every field a String that defaults to ""
 * when its JSON key is absent. It is the only bean among these with setters, so callers can also
 * build or edit an instance field by field after parsing. No codes are mapped to labels, colors or
 * icons here; getters return exactly what was parsed or last set.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;

/*
* 物联网设备报警信息
* */
public class WorkOrderAlarmInfo {
    @SerializedName("locationName")
    String locationName = "";
    @SerializedName("projectId")
    String projectId = "";
    @SerializedName("projectSysId")
    String projectSysId = "";
    @SerializedName("bsLabelId")
    String bsLabelId = "";
    @SerializedName("alarmRv")
    String alarmRv = "";
    @SerializedName("alarmTv")
    String alarmTv = "";
    @SerializedName("msg")
    String msg = "";
    /**
     * Stored raw. The IoT work-order beans give alarmEventType label, color and icon helpers, but
     * this class gives eventType and alarmType no such mapping.
     */
    @SerializedName("eventType")
    String eventType = "";
    @SerializedName("alarmType")
    String alarmType = "";
    @SerializedName("alarmTime")
    String alarmTime = "";

    public String getLocationName() {
        return locationName;
    }

    /**
     * Setters accept any value, including null, with no check, so a getter can return null after
     * one is called.
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectSysId() {
        return projectSysId;
    }

    public void setProjectSysId(String projectSysId) {
        this.projectSysId = projectSysId;
    }

    public String getBsLabelId() {
        return bsLabelId;
    }

    public void setBsLabelId(String bsLabelId) {
        this.bsLabelId = bsLabelId;
    }

    public String getAlarmRv() {
        return alarmRv;
    }

    public void setAlarmRv(String alarmRv) {
        this.alarmRv = alarmRv;
    }

    public String getAlarmTv() {
        return alarmTv;
    }

    public void setAlarmTv(String alarmTv) {
        this.alarmTv = alarmTv;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }
}
