/*
 * Completion rate for one inspection cycle read from JSON, with the percentage held as text and
 * turned into an int on read.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

public class CompanyInspectDataBean {

    @SerializedName("percentComplete")
    String percentComplete = "";

    @SerializedName("inspectionCycle")
    int inspectionCycle = 0;

    /**
     * Null or empty text gives 0; other text must be a plain integer, so "85" gives 85 while
     * "85.5" throws NumberFormatException.
     */
    public int getPercentComplete() {
        if (percentComplete == null || percentComplete.equals(""))
            return 0;
        return Integer.parseInt(percentComplete);
    }

    public int getInspectionCycle() {
        return inspectionCycle;
    }
}
