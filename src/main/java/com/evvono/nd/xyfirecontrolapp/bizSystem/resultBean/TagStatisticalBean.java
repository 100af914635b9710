/*
 * Counts of points by state, read by Gson, with setters so callers can also build or change the
 * totals. Two derived sums split the counts: getGiveAlarmNum adds alarm and fault, and getAllOther
 * adds other, recovery, communication, control and run. The normal and outline counts are in
 * neither sum.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 点位统计信息
 */
public class TagStatisticalBean implements Serializable{
    @SerializedName("allCount")
    int allCount = 0;

    @SerializedName("normalCount")
    int normalCount = 0;

    @SerializedName("controlCount")
    int controlCount = 0;

    @SerializedName("runCount")
    int runCount = 0;

    @SerializedName("alarmCount")
    int alarmCount = 0;

    @SerializedName("faultCount")
    int faultCount = 0;

    @SerializedName("recoveryCount")
    int recoveryCount = 0;

    @SerializedName("communicationCount")
    int communicationCount = 0;

    @SerializedName("otherCount")
    int otherCount = 0;

    /**
     * Bound to the JSON key outline, not outlineCount, the same key that SystemStatisticInfoBean
     * reads.
     */
    @SerializedName("outline")
    int outlineCount = 0;

    public int getAllCount() {
        return allCount;
    }

    /**
     * Setters write the fields directly with no range check, so negative counts are kept as given.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getControlCount() {
        return controlCount;
    }

    public void setControlCount(int controlCount) {
        this.controlCount = controlCount;
    }

    public int getRunCount() {
        return runCount;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public int getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(int recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public int getCommunicationCount() {
        return communicationCount;
    }

    public void setCommunicationCount(int communicationCount) {
        this.communicationCount = communicationCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    /**
     * Example: alarmCount 2 and faultCount 3 give 5, and the fields themselves are not changed.
     */
    public int getGiveAlarmNum() {
        return alarmCount + faultCount;
    }

    public int getOutlineCount() {
        return outlineCount;
    }

    public void setOutlineCount(int outlineCount) {
        this.outlineCount = outlineCount;
    }

    /**
     * Example: other 1, recovery 2, communication 0, control 4 and run 3 give 10. Nothing here
     * checks that these groups plus normal, alarm, fault and outline add up to allCount.
     */
    public int getAllOther(){
        return otherCount + recoveryCount + communicationCount + controlCount + runCount;
    }
}
