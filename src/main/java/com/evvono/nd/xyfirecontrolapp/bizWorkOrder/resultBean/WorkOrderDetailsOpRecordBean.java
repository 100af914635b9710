/*
 * Holds one operation on a general work order, parsed by Gson and listed in
 * WorkOrderDetailsBean.workOrderOpRecordList. Each record names an acting user and a recipient
 * user, each with id, name, phone and organization fields. It also holds an operation type, free
 * text, attached file entries and a start location. getOpTypeStr turns the numeric operation type
 * into a role prefix for display, and getFileList never returns null; the other getters return
 * fields as parsed.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailsOpRecordBean implements Serializable {

    @SerializedName("workOrder_Id")
    String workOrder_Id = "";
    @SerializedName("workOrderShow")
    String workOrderShow = "";
    @SerializedName("user_Id")
    String user_Id = "";
    @SerializedName("userShow")
    String userShow = "";
    @SerializedName("user_Tel")
    String user_Tel = "";
    @SerializedName("user_Name")
    String user_Name = "";
    @SerializedName("user_Organization_Id")
    String user_Organization_Id = "";
    @SerializedName("user_OrganizationShow")
    String user_OrganizationShow = "";
    @SerializedName("recipientUser_Id")
    String recipientUser_Id = "";
    @SerializedName("recipientUser_Tel")
    String recipientUser_Tel = "";
    @SerializedName("recipientUser_Name")
    String recipientUser_Name = "";
    @SerializedName("recipientUser_Organization_Id")
    String recipientUser_Organization_Id = "";
    @SerializedName("recipientUser_OrganizationShow")
    String recipientUser_OrganizationShow = "";
    /**
     * A primitive int, so a record without an opType key reads as 0, which getOpTypeStr labels
     * with the creator prefix.
     */
    @SerializedName("opType")
    int opType = 0;
    @SerializedName("opTypeShow")
    String opTypeShow = "";
    @SerializedName("hangUpTimpe")
    int hangUpTimpe = 0;
    @SerializedName("description")
    String description = "";
    @SerializedName("message")
    String message = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("id")
    String id = "";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";
    @SerializedName("estimatedArrivalTime")
    String estimatedArrivalTime = "";
    @SerializedName("estimatedArrivalTimeShow")
    String estimatedArrivalTimeShow = "";//预计进场时间
    /**
     * Has no default, so getStartLocation returns null when the JSON has no startLocation key.
     */
    @SerializedName("startLocation")
    WorkOrderExecutorLocationBean startLocation;


    @SerializedName("fileList")
    List<String> fileList;

    public String getWorkOrder_Id() {
        return workOrder_Id;
    }

    public String getWorkOrderShow() {
        return workOrderShow;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getUserShow() {
        return userShow;
    }

    public String getUser_Tel() {
        return user_Tel;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public String getUser_Organization_Id() {
        return user_Organization_Id;
    }

    public String getUser_OrganizationShow() {
        return user_OrganizationShow;
    }

    public String getRecipientUser_Id() {
        return recipientUser_Id;
    }

    public String getRecipientUser_Tel() {
        return recipientUser_Tel;
    }

    public String getRecipientUser_Name() {
        return recipientUser_Name;
    }

    public String getRecipientUser_Organization_Id() {
        return recipientUser_Organization_Id;
    }

    public String getRecipientUser_OrganizationShow() {
        return recipientUser_OrganizationShow;
    }

    public int getOpType() {
        return opType;
    }

    public int getHangUpTimpe() {
        return hangUpTimpe;
    }

    public String getOpTypeShow() {
        return opTypeShow;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list is replaced by a new empty ArrayList on every call, so items added to that
     * returned list are not kept in the record.
     */
    public List<String> getFileList() {
        if (fileList != null) {
            return fileList;
        }
        return new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public WorkOrderExecutorLocationBean getStartLocation() {
        return startLocation;
    }

    /**
     * Returns the Show text as parsed; the raw estimatedArrivalTime field has no getter.
     */
    public String getEstimatedArrivalTimeShow() {
        return estimatedArrivalTimeShow;
    }

    /**
     * Returns the value untrimmed, unlike WorkOrderDetailsBean.getInputTimeShow, which keeps only
     * the part before the first space.
     */
    public String getInputTimeShow() {
        return inputTimeShow;
    }

    /**
     * Returns a role prefix chosen by opType: 0 gives the creator prefix, 10 the dispatcher prefix
     * and 12 the handover prefix, while 20, 30, 31 and 40 all give the maintainer prefix. Any
     * other code, such as 50, matches no case and falls through to "负责人：" after the switch.
     */
    public String getOpTypeStr() {
        switch (opType) {
            case 0://生成
                return "创建人：";
            case 10://派发
                return "派发人：";
            case 20://确认
            case 30://进场
                return "维保员：";
            case 31://准备
                return "维保员：";
            case 40://挂起
                return "维保员：";
            case 12://移交
                return "移交人：";
        }
        return "负责人：";
    }

}
