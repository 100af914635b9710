/*
 * Carries one equipment alarm record that Gson maps from capitalised JSON keys, with every field
 * defaulting to an empty string. The EventType code string drives two parallel lookups, a text
 * color and a Chinese event label, and the two switches must be kept in step when a code is added.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

public class DeviceReformCommitBean {

    @SerializedName("EquipmentId")     String EquipmentId              = "";
    @SerializedName("EquipmentName")   String EquipmentName            = "";
    @SerializedName("EquipmentStatus") String EquipmentStatus          = "";
    @SerializedName("EquipmentPosition") String EquipmentPosition      = "";

    @SerializedName("AlarmValue") String AlarmValue                    = "";
    @SerializedName("EventType") String EventType                      = "";
    @SerializedName("AlarmTime") String AlarmTime                      = "";
    @SerializedName("AlarmMsg") String AlarmMsg                        = "";
    /**
     * Gson uses this no-arg constructor, so keys missing from the JSON keep their empty-string
     * defaults.
     */
    public DeviceReformCommitBean() {

    }

    public String getEquipmentId() { return EquipmentId; }
    public void setEquipmentId(String equipmentId) { EquipmentId = equipmentId; }
    public String getEventType() { return EventType; }

    /**
     * Matches EventType as an exact string, so "3" gives red, while "03" or the default empty
     * string falls to the default color.
     */
    public int getAlarmEventTypeColor(){
        switch (EventType){
            case "0" : return R.color.colorText_green;
            case "1" : return R.color.colorText_blue;
            case "2" : return R.color.colorText_cyan;
            case "3" : return R.color.colorText_red;
            case "4" : return R.color.colorText_orange;
            case "5" : return R.color.colorText_yellow;
            case "6" : return R.color.colorText_pink;
            default : return R.color.colorText_7e8;
        }
    }
    public String getEquipmentName() { return EquipmentName;  }
    public void setEquipmentName(String equipmentName) {  EquipmentName = equipmentName;  }
    public String getEquipmentStatus() { return EquipmentStatus; }
    public void setEquipmentStatus(String equipmentStatus) { EquipmentStatus = equipmentStatus; }
    public String getEquipmentPosition() { return EquipmentPosition; }
    public void setEquipmentPosition(String equipmentPosition) { EquipmentPosition = equipmentPosition; }
    public String getAlarmValue() { return AlarmValue; }
    public void setAlarmValue(String alarmValue) { AlarmValue = alarmValue; }

    /**
     * Label counterpart of getAlarmEventTypeColor with the same codes: "0" 正常 (normal), "1"
     * control, "2" run, "3" alarm, "4" fault, "5" recovery, "6" communication event, and anything
     * else 其它事件 (other event).
     */
    public String getEventTypeStr() {
        switch (EventType){
            case "0" : return "正常";
            case "1" : return "控制事件";
            case "2" : return "运行事件";
            case "3" : return "报警事件";
            case "4" : return "故障事件";
            case "5" : return "恢复事件";
            case "6" : return "通信事件";
            default : return "其它事件";
        }
    }


    public void setEventType(String eventType) { EventType = eventType; }
    public String getAlarmTime() { return AlarmTime; }
    public void setAlarmTime(String alarmTime) { AlarmTime = alarmTime; }
    public String getAlarmMsg() { return AlarmMsg; }
    public void setAlarmMsg(String alarmMsg) { AlarmMsg = alarmMsg; }



}
