/*
 * Holds per-system counts of points by state, bound by Gson and nested in ProjectSystemBean's
 * list, plus a linked statistic attached through a setter. Derived getters combine the counts:
 * getAlretNum adds fault and alarm, and getOther adds run and control. isOutLine and isComun test
 * whether the count for that state equals the total.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 系统统计信息
 */
public class SystemStatisticInfoBean implements Serializable {
    @SerializedName("ourSystemRelationProject_Id")
    String ourSystemRelationProject_Id;

    @SerializedName("ourSystem_Name")
    String ourSystem_Name = "";

    @SerializedName("ourSysIcon")
    String ourSysIcon = "";

    @SerializedName("sys")
    SystemInfoBean sys;

    @SerializedName("total")
    int total = 0;

    @SerializedName("outline")
    int outline = 0;

    @SerializedName("normal")
    int normal = 0;

    @SerializedName("run")
    int run = 0;

    @SerializedName("fault")
    int fault = 0;

    @SerializedName("alarm")
    int alarm = 0;

    @SerializedName("control")
    int control = 0;

    @SerializedName("comun")
    int comun = 0;

    /**
     * Has no SerializedName; it is filled through setLinkSysStatistic and stays null until then.
     */
    SystemStatisticInfoBean linkSysStatistic = null;

    public String getOurSystemRelationProject_Id() {
        return ourSystemRelationProject_Id;
    }

    /**
     * Falls back to the nested system's name when ourSystem_Name is null or empty; in that case
     * sys must be present, or the call throws NullPointerException.
     */
    public String getName() {
        if (ourSystem_Name == null || ourSystem_Name.equals(""))
            return sys.getName();
        return ourSystem_Name;
    }

    public String getOurSysIcon() {
        return ourSysIcon;
    }

    public SystemInfoBean getSys() {
        return sys;
    }

    public int getTotal() {
        return total;
    }

    public int getOutline() {
        return outline;
    }

    public int getNormal() {
        return normal;
    }

    public int getRun() {
        return run;
    }

    public int getFault() {
        return fault;
    }

    public int getAlarm() {
        return alarm;
    }

    public int getAlretNum() {
        return fault + alarm;
    }

    public int getControl() {
        return control;
    }

    public int getOther() {
        return run + control;
    }

    /**
     * Tests equality, so total 5 with outline 5 gives true, and total 0 with outline 0 also gives
     * true.
     */
    public boolean isOutLine() {
        return total == outline;
    }

    public boolean isComun() {
        return total == comun;
    }

    public int getComun() {
        return comun;
    }

    public void setLinkSysStatistic(SystemStatisticInfoBean linkSysStatistic) {
        this.linkSysStatistic = linkSysStatistic;
    }

    public SystemStatisticInfoBean getLinkSysStatistic() {
        return linkSysStatistic;
    }
}
