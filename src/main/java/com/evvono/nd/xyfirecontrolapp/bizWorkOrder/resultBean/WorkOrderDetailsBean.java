/*
 * Holds a general work order's detail as parsed by Gson, plus helpers that turn the numeric status
 * into display values. The status is a nullable Integer: getWorkOrderStatusNext names the action
 * that follows it, and getWorkOrderStatusColor picks an Android color resource id for it. Three
 * Show time getters cut a date-time string down to the part before the first space, while the raw
 * time getters return values untouched. The operation history is a nested list of
 * WorkOrderDetailsOpRecordBean, which is also Serializable.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;
import java.util.List;

public class WorkOrderDetailsBean implements Serializable {

    /**
     * Stays null until Gson reads a workOrderStatus key. The status helpers switch on this field,
     * and switching on an Integer unboxes it, so they require it to be set.
     */
    @SerializedName("workOrderStatus")
    Integer workOrderStatus = null;
    @SerializedName("workOrderStatusShow")
    String workOrderStatusShow = "";
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("projectShow")
    String projectShow = "";
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";
    @SerializedName("systemRelationProjectShow")
    String systemRelationProjectShow = "";
    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";
    @SerializedName("equipmentClassShow")
    String equipmentClassShow = "";
    @SerializedName("responsibleOrg_Id")
    String responsibleOrg_Id = "";
    @SerializedName("responsibleOrgShow")
    String responsibleOrgShow = "";
    @SerializedName("responsibleUser_Id")
    String responsibleUser_Id = "";
    @SerializedName("responsibleUserShow")
    String responsibleUserShow = "";
    @SerializedName("description")
    String description = "";
    @SerializedName("createUser_Id")
    String createUser_Id = "";
    @SerializedName("createUser_Name")
    String createUser_Name = "";
    @SerializedName("createUser_Tel")
    String createUser_Tel = "";
    @SerializedName("executor_Id")
    String executor_Id = "";
    @SerializedName("executor_Name")
    String executor_Name = "";
    @SerializedName("executor_Tel")
    String executor_Tel = "";
    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime = "";
    @SerializedName("plannedCompletionTimeShow")
    String plannedCompletionTimeShow = "";
    @SerializedName("endTime")
    String endTime = "";
    @SerializedName("endTimeShow")
    String endTimeShow = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("id")
    String id = "";
    @SerializedName("code")
    String code = "";
    /**
     * A primitive boolean, so an absent key leaves it false.
     */
    @SerializedName("isIOTWorkorder")
    boolean isIOTWorkorder = false;
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    /**
     * Has no default, so it stays null when the JSON has no such key;
     * WorkOrderDetailsOpRecordBean.getFileList, by contrast, substitutes an empty list.
     */
    @SerializedName("workOrderOpRecordList")
    List<WorkOrderDetailsOpRecordBean> workOrderOpRecordList;

    public Integer getWorkOrderStatus() {
        return workOrderStatus;
    }

    public String getWorkOrderStatusShow() {
        return workOrderStatusShow;
    }

    /**
     * Maps the current status to the label of the action that comes next: 10 gives "派发", 20 gives
     * "确认", 30 gives "进场", and both 40 and 41 give "完结". Status 42, 50 or any other code matches
     * no case, so the empty string set at the start is returned.
     */
    public String getWorkOrderStatusNext() {
        String act = "";
        switch (workOrderStatus) {
            case 10:
                act = "派发";
                break;
            case 40:
            case 41:
                act = "完结";
                break;
            case 20:
                act = "确认";
                break;
            case 30:
                act = "进场";
                break;
        }
        return act;
    }

    /**
     * Several codes share a color: 20 and 40 map to orange, 41 and 50 map to green, and 42 plus
     * every unlisted code map to red.
     */
    public int getWorkOrderStatusColor() {
        switch (workOrderStatus) {
            case 10: {
                return R.color.colorText_cyan;
            }
            case 20: {
                return R.color.colorText_orange;
            }
            case 30: {
                return R.color.colorText_blue;
            }
            case 40: {
                return R.color.colorText_orange;
            }
            case 41: {
                return R.color.colorText_green;
            }
            case 42: {
                return R.color.colorText_red;
            }
            case 50: {
                return R.color.colorText_green;
            }
            default: {
                return R.color.colorText_red;
            }
        }
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getSystemRelationProject_Id() {
        return systemRelationProject_Id;
    }

    public String getSystemRelationProjectShow() {
        return systemRelationProjectShow;
    }

    public String getEquipmentClass_Id() {
        return equipmentClass_Id;
    }

    public String getEquipmentClassShow() {
        return equipmentClassShow;
    }

    public String getResponsibleOrg_Id() {
        return responsibleOrg_Id;
    }

    public String getResponsibleOrgShow() {
        return responsibleOrgShow;
    }

    public String getResponsibleUser_Id() {
        return responsibleUser_Id;
    }

    public String getResponsibleUserShow() {
        return responsibleUserShow;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateUser_Id() {
        return createUser_Id;
    }

    public String getCreateUser_Name() {
        return createUser_Name;
    }

    public String getCreateUser_Tel() {
        return createUser_Tel;
    }

    public String getExecutor_Id() {
        return executor_Id;
    }

    public String getExecutor_Name() {
        return executor_Name;
    }

    public String getExecutor_Tel() {
        return executor_Tel;
    }

    public String getPlannedCompletionTime() {
        return plannedCompletionTime;
    }

    /**
     * Returns the text before the first space, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
     * Null, empty or space-free values come back unchanged, and the checks run in order so
     * contains is never called on null.
     */
    public String getPlannedCompletionTimeShow() {
        if (plannedCompletionTimeShow == null || plannedCompletionTimeShow.equals("") || !plannedCompletionTimeShow.contains(" ")) {
            return plannedCompletionTimeShow;
        }
        return plannedCompletionTimeShow.substring(0, plannedCompletionTimeShow.indexOf(" "));
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Uses the same trimming rule as getPlannedCompletionTimeShow, while getEndTime returns the
     * untrimmed value.
     */
    public String getEndTimeShow() {
        if (endTimeShow == null || endTimeShow.equals("") || !endTimeShow.contains(" ")) {
            return endTimeShow;
        }
        return endTimeShow.substring(0, endTimeShow.indexOf(" "));
    }

    public List<WorkOrderDetailsOpRecordBean> getWorkOrderOpRecordList() {
        return workOrderOpRecordList;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public boolean isIOTWorkorder() {
        return isIOTWorkorder;
    }

    /**
     * Uses the same trimming as the other Show time getters; the op record bean's
     * getInputTimeShow, by contrast, returns its value untrimmed.
     */
    public String getInputTimeShow() {
        if (inputTimeShow == null || inputTimeShow.equals("") || !inputTimeShow.contains(" ")) {
            return inputTimeShow;
        }
        return inputTimeShow.substring(0, inputTimeShow.indexOf(" "));
    }
}
