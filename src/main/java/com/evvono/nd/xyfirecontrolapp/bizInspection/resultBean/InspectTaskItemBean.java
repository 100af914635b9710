/*
 * Read-only entry of an inspection task list, deserialized by Gson. It holds identity, project,
 * cycle and duration, schedule times with their display forms, leader, result and task states,
 * inspection mode and abnormal count. Two getters derive values instead of returning fields
 * directly. getTaskStateColor picks a color resource id from the task state, and
 * getOverdueDateTimeShow trims the overdue display text to the part before the first space.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

public class InspectTaskItemBean {
    //巡检任务列表项
    @SerializedName("id")
    String id = "";

    @SerializedName("inputTimeShow")
    String inputTimeShow = ""; //生成时间

    @SerializedName("name")
    String name = "";      //任务名称

    @SerializedName("project_Id")
    String project_Id = "";     //所属项目(系统项目)

    @SerializedName("projectShow")
    String projectShow = "";        //所属项目

    /**
     * Defaults to 0, the same number as InspectCycle.ALL, when the key is absent.
     */
    @SerializedName("inspectionCycle")
    Integer inspectionCycle = 0; //周期

    @SerializedName("duration")
    Integer duration = 0;         //持续时间

    @SerializedName("inspectionCycleShow")
    String inspectionCycleShow = "";//巡检周期

    @SerializedName("explain")
    String explain = "";        //任务说明

    @SerializedName("startDateTime")
    String startDateTime = "";    //开始巡检时间

    @SerializedName("startDateTimeShow")
    String startDateTimeShow = "";    //开始巡检时间

    @SerializedName("overdueDateTime")
    String overdueDateTime = "";//逾期时间 巡检截至时间

    @SerializedName("overdueDateTimeShow")
    String overdueDateTimeShow = "";//逾期时间 巡检截至时间

    /**
     * Each raw time and its Show form arrive as separate strings. Only getOverdueDateTimeShow
     * alters its value, and the others are returned as received.
     */
    @SerializedName("closeDate")
    String closeDate = "";

    @SerializedName("closeDateShow")
    String closeDateShow = "";

    @SerializedName("endDateTime")
    String endDateTime = "";

    @SerializedName("endDateTimeShow")
    String endDateTimeShow = "";

    @SerializedName("taskLeader_Id")
    String taskLeader_Id = "";//负责人

    @SerializedName("taskLeaderShow")
    String taskLeaderShow = "";//负责人

    @SerializedName("inspectionResultsState")
    Integer inspectionResultsState = 0;//巡检结果

    @SerializedName("inspectionResultsStateShow")
    String inspectionResultsStateShow = "";//巡检结果

    // 0为全部   10为待开始   20为执行中   30为已完成

    @SerializedName("inspectionTaskState")
    Integer inspectionTaskState = 0;//任务状态

    /**
     * Unboxes the Integer task state, so it needs a non-null value. 10 gives cyan, 20 blue, 30
     * green, and anything else, such as the default 0 or 40, gives red. The mapping is the same as
     * InspectEquipListBean.getTaskStateColor, so change both together.
     */
    public int getTaskStateColor() {
        if (inspectionTaskState == 10)
            return R.color.colorText_cyan;
        if (inspectionTaskState == 20)
            return R.color.colorText_blue;
        if (inspectionTaskState == 30)
            return R.color.colorText_green;

        return R.color.colorText_red;
    }

    /**
     * Defaults to 10 rather than 0, so a response without this key reads as mode 10.
     */
    @SerializedName("inspectionMode")
    int inspectionMode = 10;//巡检方式

    @SerializedName("inspectionModeShow")
    String inspectionModeShow = ""; //巡检方式

    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow = "";//任务状态

    @SerializedName("abnormalCount")
    Integer abnormalCount = 0;//异常数量


    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getName() {
        return name;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public Integer getInspectionCycle() {
        return inspectionCycle;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getInspectionCycleShow() {
        return inspectionCycleShow;
    }

    public String getExplain() {
        return explain;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartDateTimeShow() {
        return startDateTimeShow;
    }

    public String getOverdueDateTime() {
        return overdueDateTime;
    }

    //只保留日期部分
    public String getOverdueDateTimeShow() {

        // Null and empty values are returned unchanged before any indexOf call, so the method
        // never throws on them.
        if (overdueDateTimeShow == null || overdueDateTimeShow.equals(""))
            return overdueDateTimeShow;

        // Keeps only the text before the first space, so "abc def ghi" returns "abc". A value
        // without a space is returned whole.
        if (overdueDateTimeShow.contains(" ")) {
            return overdueDateTimeShow.substring(0, overdueDateTimeShow.indexOf(" "));
        }

        return overdueDateTimeShow;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCloseDateShow() {
        return closeDateShow;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getEndDateTimeShow() {
        return endDateTimeShow;
    }

    public String getTaskLeader_Id() {
        return taskLeader_Id;
    }

    public String getTaskLeaderShow() {
        return taskLeaderShow;
    }

    public Integer getInspectionResultsState() {
        return inspectionResultsState;
    }

    public String getInspectionResultsStateShow() {
        return inspectionResultsStateShow;
    }

    public Integer getInspectionTaskState() {
        return inspectionTaskState;
    }

    public int getInspectionMode() {
        return inspectionMode;
    }

    public String getInspectionModeShow() {
        return inspectionModeShow;
    }

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    public Integer getAbnormalCount() {
        return abnormalCount;
    }
}
