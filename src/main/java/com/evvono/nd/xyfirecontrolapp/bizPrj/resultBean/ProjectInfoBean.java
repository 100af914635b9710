/*
 * Read-only project details parsed from a response by Gson: company names, project name, address,
 * task count, inspection mode, day count and a QR code value. It implements Serializable so the
 * whole object can be passed between components as one value.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectInfoBean implements Serializable{

    @SerializedName("maintenanceCompanyNames")
    String maintenanceCompanyNames = "";
    @SerializedName("projectName")
    String projectName = "";
    @SerializedName("address")
    String address = "";
    /**
     * The task count is kept as a string defaulting to "0", so callers that need a number must
     * parse it.
     */
    @SerializedName("taskCount")
    String taskCount = "0";
    /**
     * This field is boxed, so an explicit JSON null leaves it null, and unboxing
     * getInspectionMode() would then throw.
     */
    @SerializedName("inspectionMode")
    Integer inspectionMode=0;
    @SerializedName("projectDays")
    String projectDays = "";
    @SerializedName("qrCode")
    String qrCode = "";

    public String getMaintenanceCompanyNames() {
        return maintenanceCompanyNames;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public Integer getInspectionMode() {
        return inspectionMode;
    }

    public String getProjectDays() {
        return projectDays;
    }

    public String getQrCode() {
        return qrCode;
    }
}
