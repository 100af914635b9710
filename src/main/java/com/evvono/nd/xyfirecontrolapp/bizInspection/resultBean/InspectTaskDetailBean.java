/*
 * Model of one check record inside an inspection task, read from JSON by Gson. Because it is
 * Serializable, it can be moved by Java serialization along with its attachment path list. Numeric
 * states are kept as Integer next to server-supplied display text. The getters add fallbacks: a
 * label for an empty equipment class, an empty list for missing attachments, and a color resource
 * id chosen from the result state. Lists of these records are grouped under
 * InspectTaskEquipClassBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//巡检任务的检查详情列表
public class InspectTaskDetailBean implements Serializable {

    @SerializedName("id")
    String id = "";          //外键


    @SerializedName("inputTimeShow")
    String inputTimeShow = ""; //生成时间

    @SerializedName("dbRegularInspectionTask_Id")
    String dbRegularInspectionTask_Id = "";          //外键

    @SerializedName("dbRegularInspectionTaskShow")
    String dbRegularInspectionTaskShow = "";//任务主表名称

    @SerializedName("dbSystemProject_Id")
    String dbSystemProject_Id = "";//所属项目

    @SerializedName("dbSystemProjectShow")
    String dbSystemProjectShow = "";//所属项目

    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";//设备类别外键

    @SerializedName("equipmentClassShow")
    String equipmentClassShow = "";//设备类别

    @SerializedName("dbInspectionItem_Id")
    String dbInspectionItem_Id = "";//检查项目

    @SerializedName("dbInspectionItemShow")
    String dbInspectionItemShow = "";//巡检项目

    @SerializedName("inspectionItemContent")
    String inspectionItemContent = "";//巡检内容

    /**
     * The state is declared as Integer rather than int, so it can hold null.
     * getInspectionResultsStateColor unboxes it and therefore needs a non-null value.
     */
    @SerializedName("inspectionResultsState")
    Integer inspectionResultsState = 0;//巡检结果

    @SerializedName("inspectionResultsStateShow")
    String inspectionResultsStateShow = "";//巡检结果

    // 0为全部   10为待开始   20为执行中   30为已完成

    @SerializedName("inspectionTaskState")
    Integer inspectionTaskState = 0;//任务状态

    /**
     * This field and inspectionBusinessTypeShow have no initializer, so it is the constructor that
     * sets them to empty strings.
     */
    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow;//任务状态

    @SerializedName("inspectionConclusion")
    String inspectionConclusion = "";//巡检备注

    @SerializedName("inspectionUser_Id")
    String inspectionUser_Id = "";//巡检人员

    @SerializedName("inspectionUsersShow")
    String inspectionUsersShow = "";//巡检人员

    @SerializedName("inspectionDateTime")
    String inspectionDateTime = "";//巡检日期

    @SerializedName("inspectionDateTimeShow")
    String inspectionDateTimeShow = "";//巡检日期

    @SerializedName("businessId")
    String businessId = "";          //巡检单实例外键

    @SerializedName("inspectionBusinessType")
    Integer inspectionBusinessType = 0;//巡检实体类型

    @SerializedName("inspectionBusinessTypeShow")
    String inspectionBusinessTypeShow;//巡检实体类型

    @SerializedName("upFilePaths")
    List<String> upFilePaths;           //巡检附件


    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getDbRegularInspectionTask_Id() {
        return dbRegularInspectionTask_Id;
    }

    public String getDbRegularInspectionTaskShow() {
        return dbRegularInspectionTaskShow;
    }

    public String getDbSystemProject_Id() {
        return dbSystemProject_Id;
    }

    public String getDbSystemProjectShow() {
        return dbSystemProjectShow;
    }

    public String getEquipmentClass_Id() {
        return equipmentClass_Id;
    }

    /**
     * Null or empty class text is replaced by a fixed custom-check label, so a record without a
     * device class still yields a group name. This fallback text differs from the one in
     * InspectTaskEquipClassBean.
     */
    public String getEquipmentClassShow() {

        if (equipmentClassShow == null || equipmentClassShow.equals(""))
            return "自定义检查";
        return equipmentClassShow;
    }

    public String getDbInspectionItem_Id() {
        return dbInspectionItem_Id;
    }

    public String getDbInspectionItemShow() {
        return dbInspectionItemShow;
    }

    public String getInspectionItemContent() {
        return inspectionItemContent;
    }

    public Integer getInspectionResultsState() {
        return inspectionResultsState;
    }

    public String getInspectionResultsStateShow() {
        return inspectionResultsStateShow;
    }

    /**
     * Unboxes the Integer state. 10 returns green, 20 returns red, 30 returns the 7e8 color, and
     * other values, including the default 0, return the 666 color. Unlike
     * InspectEquipCheckItemBean, state 30 maps here to colorText_7e8 rather than colorText_333.
     */
    public int getInspectionResultsStateColor() {

        if (inspectionResultsState == 10)
            return R.color.colorText_green;
        if (inspectionResultsState == 20)
            return R.color.colorText_red;
        if (inspectionResultsState == 30)
            return R.color.colorText_7e8;

        return R.color.colorText_666;
    }

    public Integer getInspectionTaskState() {
        return inspectionTaskState;
    }

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    public String getInspectionConclusion() {
        return inspectionConclusion;
    }

    public String getInspectionUser_Id() {
        return inspectionUser_Id;
    }

    public String getInspectionUsersShow() {
        return inspectionUsersShow;
    }

    public String getInspectionDateTime() {
        return inspectionDateTime;
    }

    public String getInspectionDateTimeShow() {
        return inspectionDateTimeShow;
    }

    public String getBusinessId() {
        return businessId;
    }

    public Integer getInspectionBusinessType() {
        return inspectionBusinessType;
    }

    public String getInspectionBusinessTypeShow() {
        return inspectionBusinessTypeShow;
    }

    /**
     * Field initializers run before this body, so most of these assignments repeat them. The
     * effect that matters is that the two Show fields with no initializer start as empty strings.
     * Gson uses a no-argument constructor when one exists, so these defaults remain for any key
     * that is absent from the JSON.
     */
    public InspectTaskDetailBean() {
        inspectionResultsState = 0;
        inspectionResultsStateShow = "";
        inspectionTaskState = 0;
        inspectionTaskStateShow = "";
        inspectionConclusion = "";
        inspectionUser_Id = "";
        inspectionUsersShow = "";
        inspectionDateTime = "";
        inspectionDateTimeShow = "";
        businessId = "";
        inspectionBusinessType = 0;
        inspectionBusinessTypeShow = "";
    }

    //附件路径，为空时返回空列表
    public List<String> getUpFilePaths() {
        // Returns the stored list when it is set. Otherwise each call returns a new empty list, so
        // callers can iterate without a null check, but anything added to that empty list is lost.
        if (upFilePaths != null)
            return upFilePaths;

        return new ArrayList<>();
    }
}
