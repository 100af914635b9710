/*
 * Holds the fields of a create-work-order request. They are filled through setters and turned into
 * JSON by Gson, with each @SerializedName giving the key. There are no getters, so values leave
 * the object only through serialization or same-package field access. Every String field starts as
 * an empty string and both flags start as false, so fields never set still go out with those
 * values. fileList and alarmTageInfo start as null and, under Gson's default settings, are left
 * out of the JSON until set.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;

import java.util.List;

public class CreateWorkOrderBean {
    @SerializedName("name")
    String name = "";
    @SerializedName("project_Id")
    String project_Id = "";//项目id
    @SerializedName("isIOTWorkorder")
    boolean isIOTWorkorder = false;//是否iot自动生成
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";//关联系统
    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";//设备分类
    @SerializedName("description")
    String description = "";//工单描述
    @SerializedName("createUser_Id")
    String createUser_Id = "";//发起人id
    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime = "";//工单计划完成时间
    @SerializedName("isUrging")
    boolean isUrging = false;//是否加急--默认否

    @SerializedName("fileList")
    List<String> fileList;//文件列表

    @SerializedName("regularInspectionTaskDetails_Id")
    String regularInspectionTaskDetails_Id = "";//定期任务的id

    @SerializedName("maintenanceCompanyId")
    String maintenanceCompanyId = "";//运维公司的id

    /**
     * The JSON key is alarmInfo, not the field name, so the server sees this value under
     * alarmInfo. Renaming the field leaves the request unchanged, while editing the annotation
     * changes it.
     */
    @SerializedName("alarmInfo")
    DeviceLabelInfoBean.DeviceLabelInfo alarmTageInfo;//报警点基础信息

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    /**
     * Writes the isIOTWorkorder field. The setter name drops the is prefix, so look for
     * setIOTWorkorder when tracing where this flag gets set.
     */
    public void setIOTWorkorder(boolean IOTWorkorder) {
        isIOTWorkorder = IOTWorkorder;
    }

    public void setSystemRelationProject_Id(String systemRelationProject_Id) {
        this.systemRelationProject_Id = systemRelationProject_Id;
    }

    public void setEquipmentClass_Id(String equipmentClass_Id) {
        this.equipmentClass_Id = equipmentClass_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreateUser_Id(String createUser_Id) {
        this.createUser_Id = createUser_Id;
    }

    public void setPlannedCompletionTime(String plannedCompletionTime) {
        this.plannedCompletionTime = plannedCompletionTime;
    }

    public void setUrging(boolean urging) {
        isUrging = urging;
    }

    /**
     * Keeps the caller's list reference without copying it, so changes made to that list before
     * serialization show up in the request.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setRegularInspectionTaskDetails_Id(String regularInspectionTaskDetails_Id) {
        this.regularInspectionTaskDetails_Id = regularInspectionTaskDetails_Id;
    }

    public void setMaintenanceCompanyId(String maintenanceCompanyId) {
        this.maintenanceCompanyId = maintenanceCompanyId;
    }

    public void setAlarmTageInfo(DeviceLabelInfoBean.DeviceLabelInfo alarmTageInfo) {
        this.alarmTageInfo = alarmTageInfo;
    }
}
