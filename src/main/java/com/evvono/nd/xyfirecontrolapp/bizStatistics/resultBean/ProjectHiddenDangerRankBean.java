/*
 * Carries one project's row in a hidden-danger ranking list. Gson maps every value as a string,
 * defaulting to "", and the rows reach ICompanyProjectStatisticsView as a list.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class ProjectHiddenDangerRankBean {

    @SerializedName("projIcon")
    String projIcon = "";

    @SerializedName("projId")
    String projId = "";

    @SerializedName("projAddress")
    String projAddress = "";

    @SerializedName("projName")
    String projName = "";

    /**
     * Because total is a string, anything that sorts or compares by it must parse it first, and ""
     * when absent.
     */
    @SerializedName("total")
    String total = "";

    public String getProjIcon() {
        return projIcon;
    }

    public String getProjId() {
        return projId;
    }

    public String getProjAddress() {
        return projAddress;
    }

    public String getProjName() {
        return projName;
    }

    public String getTotal() {
        return total;
    }
}
