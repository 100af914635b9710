/*
 * Describes one subsystem within an inspection task: its id and display name, the assigned users'
 * text, completed and uncompleted counts, and a nested list of InspectTaskEquipClassBean entries,
 * all filled by Gson. It is the element type of InspectTaskTypeListBean's summary list.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description  巡检子系统
 */
public class IspectTaskClassBean implements Serializable {

    @SerializedName("dbSystemProject_Id")
    String dbSystemProject_Id = "";
    @SerializedName("dbSystemProjectShow")
    String dbSystemProjectShow = "";
    @SerializedName("inspectionUsersShow")
    String inspectionUsersShow = "";

    public String getDbSystemProject_Id() {
        return dbSystemProject_Id;
    }

    /**
     * An absent or empty subsystem name yields the fixed label 自定义任务 instead of blank text.
     */
    public String getDbSystemProjectShow() {
        if (dbSystemProjectShow == null || dbSystemProjectShow.equals("")) {
            return "自定义任务";
        }
        return dbSystemProjectShow;
    }

    public String getInspectionUsersShow() {
        return inspectionUsersShow;
    }

    /**
     * Primitive ints, so both counts read 0 when the JSON omits them.
     */
    @SerializedName("completedCount")
    int completedCount = 0;
    @SerializedName("unCompletedCount")
    int unCompletedCount = 0;

    public int getCompletedCount() {
        return completedCount;
    }

    public int getUnCompletedCount() {
        return unCompletedCount;
    }

    /**
     * The JSON key is vmRegularInspectionTaskEquipmentClases, not the field name; the list is null
     * when absent.
     */
    @SerializedName("vmRegularInspectionTaskEquipmentClases")
    List<InspectTaskEquipClassBean> inspectTaskEquipClassBeans;

    public List<InspectTaskEquipClassBean> getInspectTaskEquipClassBeans() {
        return inspectTaskEquipClassBeans;
    }
}
