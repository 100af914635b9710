/*
 * Holds the fields for confirming a work order: ids, a description, attached files, an expected
 * arrival time, and a longitude and latitude, all serialized by Gson under their @SerializedName
 * keys. The time and position are plain strings, so no format is checked here.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderConfirmBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id="";//	操作人id
    @SerializedName("description")
    String description="";//	描述
    /**
     * The only field that starts as null. Under Gson's default settings it is left out of the JSON
     * until setFileList gives it a list.
     */
    @SerializedName("fileList")
    List<String> fileList;//	文件列表
    @SerializedName("estimatedArrivalTime")
    String estimatedArrivalTime="";//	预计到达现场时间
    /**
     * Longitude and latitude travel as separate strings, so the caller decides how the numbers are
     * formatted. An unset pair goes out as two empty strings.
     */
    @SerializedName("lng")
    String lng="";//	经纬度(经度)
    @SerializedName("lat")
    String lat="";//	经纬度(纬度)

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setOpUser_Id(String opUser_Id) {
        this.opUser_Id = opUser_Id;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
