/*
 * Holds the work-order id, operator id and description for this request, each sent as JSON through
 * Gson under its @SerializedName key. Every field starts as an empty string, so an unset field is
 * sent as an empty string rather than left out.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderBackBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id="";//	操作人id
    @SerializedName("description")
    String description="";//	描述

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setOpUser_Id(String opUser_Id) {
        this.opUser_Id = opUser_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
