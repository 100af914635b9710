/*
 * Holds a project's position for the work order map, read by Gson from JSON. Start coordinates are
 * parsed to doubles when read, while end coordinates are returned as raw text.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class WorkOrderProjectLocatBean {

    @SerializedName("project_Id")
    String project_Id = "";

    @SerializedName("projectName")
    String projectName = "";

    @SerializedName("startLongitude")
    String startLongitude = "";

    @SerializedName("startLatitude")
    String startLatitude = "";

    @SerializedName("endLongitude")
    String endLongitude = "";

    @SerializedName("endLatitude")
    String endLatitude = "";

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Gives 0 when Utils.isNumeric rejects the text, so a blank longitude maps to 0 instead of
     * throwing; getStartLatitude does the same.
     */
    public double getStartLongitude() {
        if (Utils.isNumeric(startLongitude)) {
            return Double.parseDouble(startLongitude);
        }
        return 0;
    }

    public double getStartLatitude() {
        if (Utils.isNumeric(startLatitude)) {
            return Double.parseDouble(startLatitude);
        }
        return 0;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }
}
