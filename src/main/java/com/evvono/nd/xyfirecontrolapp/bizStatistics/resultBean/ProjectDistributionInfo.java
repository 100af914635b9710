/*
 * Holds one city's project count, which stays the string Gson read and is converted only on
 * request.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class ProjectDistributionInfo {

    @SerializedName("cityName")
    String cityName = "";
    @SerializedName("prjCount")
    String prjCount = "";

    public String getCityName() {
        return cityName;
    }

    public String getPrjCount() {
        return prjCount;
    }

    /**
     * Returns 0 for null or "". Otherwise it parses, so "12" gives 12, but " 12" or "1.5" throws
     * NumberFormatException.
     */
    public int getPrjCountInt()
    {
        if (prjCount == null || prjCount.equals(""))
        {
            return 0;
        }
        return Integer.parseInt(prjCount);
    }
}
