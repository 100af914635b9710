/*
 * Holds one report entry as parsed from the report list response, with each field mapped to its
 * JSON key by SerializedName and read through plain getters. The adapter uses the title, project,
 * code, time and file name for display and for opening the PDF, and getReportTypeIcon maps the
 * reportType code to a drawable for the row.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

public class WorkReportBean {
    /**
     * Every field starts as an empty string, so a key missing from the JSON leaves "" rather than
     * null; a key sent with an explicit JSON null still sets the field to null under Gson's
     * default handling.
     */
    @SerializedName("id")
    String id = "";
    @SerializedName("errorInfo")
    String errorInfo = "";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("title")
    String title = "";
    @SerializedName("fileName")
    String fileName = "";
    @SerializedName("code")
    String code = "";
    @SerializedName("reportType")
    String reportType = "";
    @SerializedName("reportTypeShow")
    String reportTypeShow = "";
    @SerializedName("inspectionCycle")
    String inspectionCycle = "";
    @SerializedName("inspectionCycleShow")
    String inspectionCycleShow = "";
    @SerializedName("dbExportReportForm_Id")
    String dbExportReportForm_Id = "";
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("projectShow")
    String projectShow = "";
    @SerializedName("organization_Id")
    String organization_Id = "";
    @SerializedName("organizationShow")
    String organizationShow = "";
    @SerializedName("generationTime")
    String generationTime = "";
    @SerializedName("businessId")
    String businessId = "";

    public String getId() {
        return id;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCode() {
        return code;
    }

    public String getReportType() {
        return reportType;
    }

    public String getReportTypeShow() {
        return reportTypeShow;
    }

    public String getInspectionCycle() {
        return inspectionCycle;
    }

    public String getInspectionCycleShow() {
        return inspectionCycleShow;
    }

    public String getDbExportReportForm_Id() {
        return dbExportReportForm_Id;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getOrganization_Id() {
        return organization_Id;
    }

    public String getOrganizationShow() {
        return organizationShow;
    }

    public String getGenerationTime() {
        return generationTime;
    }

    public String getBusinessId() {
        return businessId;
    }


    /**
     * Switches on the reportType string: "20" gives the work order icon, "30" and "40" share the
     * fire safety icon, "70" and "90" share the safety month icon, and any other code, including
     * the initial empty string, falls to icon_fire_safety_default.
     */
    public int getReportTypeIcon() {
        int result;
        switch (reportType) {
            case "20":
                result = R.drawable.icon_report_work_order;
                break;
            case "30":
            case "40":
                result = R.drawable.icon_report_fire_safety;
                break;
            case "50":
                result = R.drawable.icon_report_train;
                break;
            case "60":
                result = R.drawable.icon_report_reform;
                break;
            case "70":
                result = R.drawable.icon_report_safety_month;
                break;
            case "80":
                result = R.drawable.icon_report_month;
                break;
            case "90":
                result = R.drawable.icon_report_safety_month;
                break;
            // Codes are compared by exact string match, so a value such as "020" or " 20" lands
            // here and shows the default icon.
            default:
                result = R.drawable.icon_fire_safety_default;
                break;
        }
        return result;
    }


}
