/*
 * Holds only a work-order id and a description, with no operator id, written to JSON by Gson under
 * the annotated keys. Both default to empty strings, so an unset field still appears with an empty
 * value.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderCancelBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("description")
    String description="";//	描述

    public void setWorkOrder_Id(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
