/*
 * Groups three parts of a system alarm statistics response under their own JSON keys:
 * top-frequency events, the quantity trend and frequently alarming entries. IstatisticsAlarmView
 * receives the bean whole.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemAlarmStatisticBean {

    /**
     * None of these fields has an initializer, so a part missing from the JSON leaves its getter
     * returning null.
     */
    @SerializedName("alarmEventOfTopFrequency")
    AlarmEventStatisticBean alarmEventStatisticBean;

    @SerializedName("statisticAlarmQuantityTrend")
    AlarmEventTrendBean alarmEventTrendBean;

    @SerializedName("alarmFrequently")
    List<CompanySystemAlarmTopStatisticBean> companySystemAlarmTopStatisticBeans;

    public AlarmEventStatisticBean getAlarmEventStatisticBean() {
        return alarmEventStatisticBean;
    }

    public AlarmEventTrendBean getAlarmEventTrendBean() {
        return alarmEventTrendBean;
    }

    public List<CompanySystemAlarmTopStatisticBean> getCompanySystemAlarmTopStatisticBeans() {
        return companySystemAlarmTopStatisticBeans;
    }
}
