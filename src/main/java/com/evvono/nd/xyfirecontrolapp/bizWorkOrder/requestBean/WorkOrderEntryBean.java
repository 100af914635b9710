/*
 * Holds the fields for the entry request: work-order and operator ids, a description, a planned
 * completion time and a file list. Gson serializes each under its @SerializedName key, and the
 * string fields start empty.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderEntryBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id="";//	操作人id
    @SerializedName("description")
    String description="";//	描述
    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime="";//	计划完成时间
    /**
     * Unlike the string fields, the file list starts as null, so under Gson's default settings the
     * key is absent until setFileList runs. setFileList stores the caller's list reference itself,
     * not a copy.
     */
    @SerializedName("fileList")
    List<String> fileList;//	文件列表

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setOpUser_Id(String opUser_Id) {
        this.opUser_Id = opUser_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlannedCompletionTime(String plannedCompletionTime) {
        this.plannedCompletionTime = plannedCompletionTime;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
