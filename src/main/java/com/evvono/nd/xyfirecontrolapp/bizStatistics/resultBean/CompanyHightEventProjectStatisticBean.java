/*
 * Gson target for one project row: id, icon URL, name, address and mapping strings plus the int
 * co. Every field starts at an empty string or 0, so keys missing from the JSON keep those values
 * rather than null.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanyHightEventProjectStatisticBean {
    @SerializedName("projectId")
    String projectId = "";
    /**
     * The JSON key is projectIcoUrl even though the field and getter use projIcon.
     */
    @SerializedName("projectIcoUrl")
    String projIcon = "";
    @SerializedName("projectName")
    String projectName = "";
    @SerializedName("projectAddress")
    String projectAddress = "";
    @SerializedName("projectMapping")
    String projectMapping = "";
    @SerializedName("co")
    int co = 0;

    public String getProjectId() {
        return projectId;
    }

    public String getProjIcon() {
        return projIcon;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectMapping() {
        return projectMapping;
    }

    public int getCo() {
        return co;
    }
}
