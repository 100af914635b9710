/*
 * Holds one alarm record parsed by Gson and is Serializable. Each field starts as an empty string
 * or 0, so a key missing from the JSON keeps that default instead of null. eventType drives three
 * parallel switches: the text label, the drawable icon and the colour resource. Codes 0 to 6 each
 * have their own case, and any other value falls through to the "other event" result in all three.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;

public class AlarmRecordBean implements Serializable {

    @SerializedName("id")
    String id ="";
    @SerializedName("name")
    String name = "";

    @SerializedName("projectMapping")
    String projectMapping = "";
    @SerializedName("projectId")
    String projectId ="";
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
    @SerializedName("eventType")
    int eventType = 0;
    @SerializedName("alarmType")
    int alarmType = 0;
    @SerializedName("alarmTime")
    String alarmTime = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Splits on "-", so "A-B-C" gives three parts. Trailing empty parts are dropped, so "A-" gives
     * just ["A"].
     */
    public String[] getNameSplit() {
        return name.split("-");
    }

    public String getProjectMapping() {
        return projectMapping;
    }

    public String getProjectId() {
        return projectId;
    }


    public String getProjectSysId() {
        return projectSysId;
    }

    public String getBsLabelId() {
        return bsLabelId;
    }

    public String getAlarmRv() {
        return alarmRv;
    }

    public String getAlarmTv() {
        return alarmTv;
    }

    public String getMsg() {
        return msg;
    }

    public int getEventType() {
        return eventType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    /**
     * Must stay in step with getAlarmTypeIcon and getAlarmEventTypeColor. A new code needs a case
     * in all three switches, or it gets the "other" label, icon and colour; eventType 10, for
     * example, does.
     */
    public String getAlarmTypeStr(){
        switch (this.eventType){
            case 0:
                return "无事件";
            case 1:
                return "控制事件";
            case 2:
                return "运行事件";
            case 3:
                return "报警事件";
            case 4:
                return "故障事件";
            case 5:
                return "恢复事件";
            case 6:
                return "通信事件";
        }

        return "其它事件";
    }

    /**
     * Returns a drawable resource id, for use with setImageResource.
     */
    public int getAlarmTypeIcon(){
        switch (this.eventType){
            case 0:
                return R.drawable.icon_event_normal;
            case 1:
                return R.drawable.icon_event_control;
            case 2:
                return R.drawable.icon_event_run;
            case 3:
                return R.drawable.icon_event_alarm;
            case 4:
                return R.drawable.icon_event_faild;
            case 5:
                return R.drawable.icon_event_recovery;
            case 6:
                return R.drawable.icon_event_communication;

        }

        return R.drawable.icon_event_other;
    }

    /**
     * Returns a colour resource id, not an ARGB value, so callers must resolve it through the
     * resources before use.
     */
    public int getAlarmEventTypeColor(){

        switch (this.eventType){
            case 0:
                return R.color.colorText_blue;
            case 1:
                return R.color.colorText_cyan;
            case 2:
                return R.color.colorText_green;
            case 3:
                return R.color.colorText_red; //警报
            case 4:
                return R.color.colorText_orange; //故障
            case 5:
                return R.color.colorText_dark_green; // 恢复
            case 6:
                return R.color.colorText_pink;  //通信

        }

        return R.color.colorText_7e8; // 其它事件



    }

}
