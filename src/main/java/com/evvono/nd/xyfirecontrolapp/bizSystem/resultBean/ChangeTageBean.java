/*
 * Holds one label-state change pushed for hot update, mapped by Gson from short JSON keys such as
 * "rv" and "nvt" onto readable fields. Keys absent from the JSON keep the field defaults: empty
 * strings, a time of 0 and NORMAL for both type codes. After parsing, only the real value and the
 * two type codes can be changed, through the setters.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * <h1>监听热更新标签状态</h1>
 *
 */
public class ChangeTageBean {

    @SerializedName("id")
    String id = "";
    @SerializedName("rv")
    String realValue = "";
    @SerializedName("tv")
    String translateValue = "";
    @SerializedName("arv")
    String alarmRealValue = "";
    @SerializedName("av")
    String alarmValue = "";
    /**
     * 1实时值变化 2上限报警 3下限报警  4状态变化
     */
    @SerializedName("nvt")
    Integer alarmValType = AlarmValType.NORMAL;

    /**
     * 报警时间
     */
    @SerializedName("at")
    long alarmTime = 0;

    /**
     * 报警类型:
     * 正常 0
     * 状态变化（控制事件）1
     * 运行事件 2
     * 报警事件 3
     * 故障事件 4
     * 恢复事件 5
     * 通信事件 6
     * 参照：com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.AlarmEventType
     */
    @SerializedName("art")
    int alarmEventType = AlarmEventType.NORMAL;

    /**
     * 提示消息
     */
    @SerializedName("msg")
    String msg = "";

    public String getId() {
        return id;
    }

    public String getRealValue() {
        return realValue;
    }

    public String getTranslateValue() {
        return translateValue;
    }

    public String getAlarmRealValue() {
        return alarmRealValue;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public Integer getAlarmValType() {
        return alarmValType;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmEventType() {
        return alarmEventType;
    }

    public String getMsg() {
        return msg;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    /**
     * Takes a boxed Integer, so null can be stored here, and getAlarmValType then returns null.
     */
    public void setAlarmValType(Integer alarmValType) {
        this.alarmValType = alarmValType;
    }

    /**
     * The setter keeps any int as given; it does not check the value against the AlarmEventType
     * codes.
     */
    public void setAlarmEventType(int alarmEventType) {
        this.alarmEventType = alarmEventType;
    }
}
