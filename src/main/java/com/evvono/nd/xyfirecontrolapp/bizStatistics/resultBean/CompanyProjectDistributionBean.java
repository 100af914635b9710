/*
 * Gson target holding the project total as a string and a list of ProjectDistributionInfo items.
 * getItems returns null when the JSON has no items key.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyProjectDistributionBean {
    @SerializedName("totalProject")
    String totalProject = "";
    @SerializedName("items")
    List<ProjectDistributionInfo> items;

    public String getTotalProject() {
        return totalProject;
    }

    public List<ProjectDistributionInfo> getItems() {
        return items;
    }
}
