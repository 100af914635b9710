/*
 * Gson target for one row of system alarm statistics that names a project by projectId and one of
 * its systems by projectSysId, with display strings, a system name and the int co. Every field
 * starts at an empty string or 0, so keys missing from the JSON keep those values instead of null.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanySystemAlarmTopStatisticBean {
    @SerializedName("projectId")
    String projectId = "";
    @SerializedName("projectName")
    String projectName = "";
    @SerializedName("projectAddress")
    String projectAddress = "";
    @SerializedName("iconUrl")
    String iconUrl = "";
    @SerializedName("sysName")
    String sysName = "";
    @SerializedName("projectMapping")
    String projectMapping = "";
    @SerializedName("co")
    int co = 0;
    @SerializedName("projectSysId")
    String projectSysId = "";

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSysName() {
        return sysName;
    }

    public String getProjectMapping() {
        return projectMapping;
    }

    public int getCo() {
        return co;
    }

    public String getProjectSysId() {
        return projectSysId;
    }
}
