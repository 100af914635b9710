/*
 * Holds the work-order id, operator id, description, planned completion time and recipient user id
 * for the send request. All are strings that start empty and are written by Gson under their
 * @SerializedName keys.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderSendBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id="";//	操作人id
    @SerializedName("description")
    String description="";//	描述
    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime="";//	计划完成时间
    @SerializedName("recipientUser_Id")
    String recipientUser_Id="";//	执行人id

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
     * The planned completion time is free text that is neither parsed nor checked here, so its
     * format is whatever the caller passes.
     */
    public void setPlannedCompletionTime(String plannedCompletionTime) {
        this.plannedCompletionTime = plannedCompletionTime;
    }

    public void setRecipientUser_Id(String recipientUser_Id) {
        this.recipientUser_Id = recipientUser_Id;
    }
}
