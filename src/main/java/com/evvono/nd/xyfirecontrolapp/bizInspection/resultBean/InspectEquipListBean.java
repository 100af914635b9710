/*
 * Read-only model of one inspection task organised by device, deserialized by Gson. It holds the
 * task identity and description, project, schedule display strings, leader and participants, and
 * task state. It also holds the device list as InspectEquipItemBean and a user list.
 * getTaskStateColor converts the numeric task state into a color resource id for display.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.util.ArrayList;
import java.util.List;

//工程巡检 按设备：巡检任务
public class InspectEquipListBean {


    @SerializedName("inspectionTask_Id")
    String inspectionTask_Id = "";   //任务id

    @SerializedName("name")
    String name = "";                   //任务名称

    @SerializedName("explain")
    String explain = "";              //任务说明

    @SerializedName("project_Id")
    String project_Id = "";     //所属项目(系统项目)

    @SerializedName("projectShow")
    String projectShow = "";        //所属项目

    @SerializedName("startDateTimeShow")
    String startDateTimeShow = "";        //开始巡检时间

    @SerializedName("overdueDateTimeShow")
    String overdueDateTimeShow = "";        //逾期日期时间

    @SerializedName("endDateTimeShow")
    String endDateTimeShow = "";        //截止时间

    @SerializedName("taskLeaderShow")
    String taskLeaderShow = "";        //负责人

    /**
     * participants is a single string from the server, not a list, so any splitting is left to
     * callers.
     */
    @SerializedName("participants")
    String participants = "";        //参与人



    @SerializedName("inspectionTaskState")
    int inspectionTaskState = 0;    //任务状态

    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow = "";    //任务状态

    /**
     * This list has no initializer, so the getter returns null when the JSON lacks the key.
     * Callers that iterate it must check for null first.
     */
    @SerializedName("vmInspectionTaskEquipmentByEquipment")
    List<InspectEquipItemBean> vmInspectionTaskEquipmentByEquipment;    //巡检设备列表

    /**
     * The list starts empty, so the getter is non-null when the key is absent. When the key is
     * present, Gson replaces this list with the parsed one.
     */
    @SerializedName("vmInspectionUsersTaskList")
    List<InspectTaskUserBean> vmInspectionUsersTaskList = new ArrayList<>();

    public String getInspectionTask_Id() {
        return inspectionTask_Id;
    }

    public String getName() {
        return name;
    }

    public String getExplain() {
        return explain;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getStartDateTimeShow() {
        return startDateTimeShow;
    }

    public String getOverdueDateTimeShow() {
        return overdueDateTimeShow;
    }

    public String getEndDateTimeShow() {
        return endDateTimeShow;
    }

    public String getTaskLeaderShow() {
        return taskLeaderShow;
    }

    public String getParticipants() {
        return participants;
    }

    public int getInspectionTaskState() {
        return inspectionTaskState;
    }

    /**
     * Maps task state 10 to cyan, 20 to blue and 30 to green, and every other value, such as 0 or
     * 40, to red. The result is a resource id that must be resolved through Android resources
     * before it can be used as a color.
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

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    public List<InspectEquipItemBean> getVmInspectionTaskEquipmentByEquipment() {
        return vmInspectionTaskEquipmentByEquipment;
    }

    public List<InspectTaskUserBean> getVmInspectionUsersTaskList() {
        return vmInspectionUsersTaskList;
    }
}
