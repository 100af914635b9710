/*
 * Request body sent when uploading an executor's position for a work order.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 上传工单执行人位置的请求Bean
 */
public class WorkOrderLocationBean {
    /**
     * The fields start as empty strings, so Gson writes unset values as "" rather than leaving
     * them out.
     */
    @SerializedName("workOrder_Id")
    String workOrder_Id = "";//	工单id
    @SerializedName("lng")
    String lng = "";//	经度
    @SerializedName("lat")
    String lat = "";//	纬度

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
