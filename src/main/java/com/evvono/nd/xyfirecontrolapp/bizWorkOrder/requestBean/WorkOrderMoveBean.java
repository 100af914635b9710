/*
 * Holds the work-order id, operator id, description and a recipient user id, each sent by Gson
 * under its @SerializedName key and each starting as an empty string.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderMoveBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id="";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id="";//	操作人id
    @SerializedName("description")
    String description="";//	描述
    /**
     * The JSON key is recipientUser_Id. Left unset, the field goes out as an empty string rather
     * than being omitted.
     */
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

    public void setRecipientUser_Id(String recipientUser_Id) {
        this.recipientUser_Id = recipientUser_Id;
    }
}
