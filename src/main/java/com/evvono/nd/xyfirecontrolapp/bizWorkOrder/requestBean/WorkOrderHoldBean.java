/*
 * Holds the fields for putting a work order on hold. The hang-up duration is kept as an int and
 * sent by Gson as a JSON number under hangUpTime, while the other fields are strings.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderHoldBean {
    @SerializedName("workOrder_Id")
    String workOrder_Id = "";//	工单id
    @SerializedName("opUser_Id")
    String opUser_Id = "";//	操作人id
    @SerializedName("description")
    String description = "";//	描述
    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime = "";//	计划完成时间
    @SerializedName("hangUpTime")
    int hangUpTime = 0;//	挂起时长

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

    /**
     * Accepts the duration as text. An empty string leaves the current value unchanged: it stays 0
     * if never set, and "" after "12" keeps 12. Other text goes through Integer.parseInt, where
     * "12" becomes 12, non-numeric text throws NumberFormatException, and null throws
     * NullPointerException at equals.
     */
    public void setHangUpTime(String hangUpTime) {
        if(!hangUpTime.equals(""))
        this.hangUpTime = Integer.parseInt(hangUpTime);
    }
}
