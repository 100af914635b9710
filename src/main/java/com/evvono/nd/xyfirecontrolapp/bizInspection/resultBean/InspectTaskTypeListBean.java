/*
 * Maps one inspection task's detail JSON onto fields through Gson @SerializedName keys, pairing
 * raw ids, integer codes and times with server-formatted *Show text. Most getters return fields as
 * stored. The overdue and end display getters cut their text at the first space, and
 * getTaskStateColor turns the task state code into a color resource id. The task's subsystems and
 * assigned users arrive as nested IspectTaskClassBean and InspectTaskUserBean lists.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.util.List;

/**
 * @Description  任务类型列表
 */
public class InspectTaskTypeListBean {

    /**
     * Scalar fields start as "" or 0, so a key missing from the JSON leaves that default in place.
     * There are no setters, so values come only from deserialization or same-package code.
     */
    @SerializedName("id")
    String id = "";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("projectShow")
    String projectShow = "";
    @SerializedName("inspectionCycle")
    Integer inspectionCycle = 0;
    @SerializedName("duration")
    Integer duration = 0;
    @SerializedName("inspectionCycleShow")
    String inspectionCycleShow = "";
    @SerializedName("explain")
    String explain = "";
    @SerializedName("startDateTime")
    String startDateTime = "";
    @SerializedName("startDateTimeShow")
    String startDateTimeShow = "";

    @SerializedName("overdueDateTime")
    String overdueDateTime = "";
    @SerializedName("overdueDateTimeShow")
    String overdueDateTimeShow = "";
    @SerializedName("endDateTime")
    String endDateTime = "";

    @SerializedName("endDateTimeShow")
    String endDateTimeShow = "";
    @SerializedName("taskLeader_Id")
    String taskLeader_Id = "";
    @SerializedName("taskLeaderShow")
    String taskLeaderShow = "";
    @SerializedName("inspectionResultsState")
    Integer inspectionResultsState = 0;

    @SerializedName("inspectionResultsStateShow")
    String inspectionResultsStateShow = "";
    @SerializedName("inspectionTaskState")
    Integer inspectionTaskState = 0;
    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow = "";
    @SerializedName("abnormalCount")
    Integer abnormalCount = 0;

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

    /**
     * Returns the text before the first space, so "ab cd ef" yields "ab". Null, empty or
     * space-free values come back unchanged, and the null test runs first so contains never sees
     * null.
     */
    public String getOverdueDateTimeShow() {
        if (overdueDateTimeShow == null || overdueDateTimeShow.equals("") || !overdueDateTimeShow.contains( " ") ){
            return overdueDateTimeShow;
        }
        return overdueDateTimeShow.substring(0,overdueDateTimeShow.indexOf( " ") );
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    /**
     * Same trimming as getOverdueDateTimeShow: text up to the first space, other values unchanged.
     */
    public String getEndDateTimeShow() {

        if (endDateTimeShow == null || endDateTimeShow.equals("") || !endDateTimeShow.contains( " ") ){
            return endDateTimeShow;
        }
        return endDateTimeShow.substring(0,endDateTimeShow.indexOf( " ") );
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

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    /**
     * Returns a color resource id, not a color value, so callers must resolve it through
     * resources. 10 gives cyan, 20 blue, 30 green, and every other code, including the default 0,
     * gives red. The switch unboxes inspectionTaskState, so it must be non-null.
     */
    public int getTaskStateColor(){
        switch (inspectionTaskState) {
            case 10:
                return R.color.colorText_cyan;
            case 20:
                return R.color.colorText_blue;
            case 30:
                return R.color.colorText_green;
            default:
                return R.color.colorText_red;
        }
    }

    public Integer getAbnormalCount() {
        return abnormalCount;
    }

    /**
     * The nested lists have no initializer, so they stay null when the JSON omits them; callers
     * must check before iterating.
     */
    @SerializedName("vmRegularInspectionTaskDetailsSummary")
    List<IspectTaskClassBean> vmRegularInspectionTaskDetailsSummary;
    @SerializedName("vmInspectionUsersTaskList")
    List<InspectTaskUserBean> vmInspectionUsersTaskList;

    public List<IspectTaskClassBean> getVmRegularInspectionTaskDetailsSummary() {
        return vmRegularInspectionTaskDetailsSummary;
    }

    public List<InspectTaskUserBean> getVmInspectionUsersTaskList() {
        return vmInspectionUsersTaskList;
    }
}
