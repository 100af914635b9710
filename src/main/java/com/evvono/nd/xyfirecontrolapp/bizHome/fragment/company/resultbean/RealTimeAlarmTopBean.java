/*
 * Gson-mapped entry for one project, as delivered in the list passed to getAlarmTopProjectSuccess,
 * exposing id, name, icon URL, address and alarm count through read-only getters. Every field
 * starts as an empty string or zero, so a key missing from the JSON leaves that default instead of
 * null.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

public class RealTimeAlarmTopBean {
    @SerializedName("projectId")
    String  projectId = "";
    @SerializedName("projectName")
    String  projectName = "";
    @SerializedName("projectIcoUrl")
    String  projectIcoUrl = "";
    @SerializedName("projectAddress")
    String  projectAddress = "";
    @SerializedName("alarmNumber")
    int  alarmNumber = 0;


    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectIcoUrl() {
        return projectIcoUrl;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public int getAlarmNumber() {
        return alarmNumber;
    }
}
