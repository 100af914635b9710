/*
 * Read-only model of one inspected device within a task, deserialized by Gson. It carries the
 * device identity, QR code, project and class labels, result and task states with their display
 * text, completion time, and normal and abnormal counts. Its nested list holds the device's check
 * items as InspectEquipCheckItemBean, and the object itself sits in the device list of
 * InspectEquipListBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//工程巡检 按设备：巡检设备列表
public class InspectEquipItemBean {


    @SerializedName("inspectionEquipment_Id")
    String inspectionEquipment_Id = ""; //巡检设备外键

    @SerializedName("inspectionEquipmentShow")
    String inspectionEquipmentShow = "";    //巡检设备

    @SerializedName("qrCode")
    String qrCode = "";             //二维码

    @SerializedName("dbSystemProjectShow")
    String dbSystemProjectShow = "";//所属项目

    @SerializedName("equipmentClassShow")
    String equipmentClassShow = "";//设备类别

    /**
     * Numeric states default to 0 when absent. The paired Show fields carry the text to display,
     * so this class does no mapping from number to label.
     */
    @SerializedName("inspectionResultsState")
    int inspectionResultsState = 0;//巡检结果

    @SerializedName("inspectionResultsStateShow")
    String inspectionResultsStateShow = "";//巡检结果

    @SerializedName("inspectionTaskState")
    int inspectionTaskState = 0;//任务状态

    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow = "";//任务状态

    @SerializedName("endDateTime")
    String endDateTime = "";//完成时间

    @SerializedName("endDateTimeShow")
    String endDateTimeShow = "";//完成时间

    /**
     * Both counts are taken from the server as they are, and nothing here checks them against the
     * nested check items.
     */
    @SerializedName("abnormalCount")
    int abnormalCount = 0;//异常数量

    @SerializedName("normalCount")
    int normalCount = 0;//正常数量

    /**
     * The Java field name differs from the JSON key, and Gson matches on the annotation. Renaming
     * the field is therefore harmless, but changing the key string breaks deserialization. With no
     * initializer, the list is null when the key is absent.
     */
    @SerializedName("vmInspectionTaskItemByEquipments")
    List<InspectEquipCheckItemBean> vmRegularInspectionTaskDetailsSummary;

    public String getInspectionEquipment_Id() {
        return inspectionEquipment_Id;
    }

    public String getInspectionEquipmentShow() {
        return inspectionEquipmentShow;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDbSystemProjectShow() {
        return dbSystemProjectShow;
    }

    public String getEquipmentClassShow() {
        return equipmentClassShow;
    }

    public int getInspectionResultsState() {
        return inspectionResultsState;
    }

    public String getInspectionResultsStateShow() {
        return inspectionResultsStateShow;
    }

    public int getInspectionTaskState() {
        return inspectionTaskState;
    }

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getEndDateTimeShow() {
        return endDateTimeShow;
    }

    public int getAbnormalCount() {
        return abnormalCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public List<InspectEquipCheckItemBean> getVmRegularInspectionTaskDetailsSummary() {
        return vmRegularInspectionTaskDetailsSummary;
    }
}
