/*
 * Gson target for in and out project counts and percentages, all received as strings. The counts
 * are returned as text, while the percentages are parsed to int.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanyProjectJoinBean {
    @SerializedName("inNum")
    String inNum = "";
    @SerializedName("inPercent")
    String inPercent = "";
    @SerializedName("outNum")
    String outNum = "";
    @SerializedName("outPercent")
    String outPercent = "";

    public String getInNum() {
        return inNum;
    }

    /**
     * Null or empty yields 0, and "45" gives 45. A non-integer such as "45.5" makes
     * Integer.parseInt throw NumberFormatException. getOutPercent follows the same rule.
     */
    public int getInPercent() {
        if (inPercent != null && !inPercent.equals("")) {
            return Integer.parseInt(inPercent);
        } else {
            return 0;
        }
    }

    public String getOutNum() {
        return outNum;
    }

    public int getOutPercent() {
        if (outPercent != null && !outPercent.equals("")) {
            return Integer.parseInt(outPercent);
        } else {
            return 0;
        }
    }
}
