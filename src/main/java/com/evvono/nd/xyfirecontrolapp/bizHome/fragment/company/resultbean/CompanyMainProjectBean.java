/*
 * Project summary counts for the company home screen, kept as text from JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

public class CompanyMainProjectBean {

    @SerializedName("projectCount")
    String projectCount = "";

    @SerializedName("iotCount")
    String iotCount = "";

    @SerializedName("dangerCount")
    String dangerCount = "";

    @SerializedName("communicationException")
    String communicationException = "";

    public String getProjectCount() {
        // Empty text, which is also the default when the key is missing, is shown as "-", so a
        // missing count reads "-" while "0" stays "0"; the other three getters follow the same
        // rule.
        if(projectCount.equals(""))  return "-";
        return projectCount;
    }

    public String getIotCount() {
        if(iotCount.equals(""))  return "-";
        return iotCount;
    }

    public String getDangerCount() {
        if(dangerCount.equals(""))  return "-";
        return dangerCount;
    }

    public String getCommunicationException() {
        if(communicationException.equals(""))  return "-";
        return communicationException;
    }
}
