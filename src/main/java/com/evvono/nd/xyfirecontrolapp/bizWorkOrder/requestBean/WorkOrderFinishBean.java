/*
 * Holds the work-order id, operator id, file list and description for the finish request,
 * serialized by Gson under the annotated keys. The strings default to empty and the list defaults
 * to null.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderFinishBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id = "";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id = "";//	操作人id
    @SerializedName("fileList")
    List<String> fileList;//	文件列表
    @SerializedName("description")
    String description = "";//	描述

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setOpUser_Id(String opUser_Id) {
        this.opUser_Id = opUser_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given reference, so the list passed in is the one Gson reads at serialization
     * time.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
