/*
 * Gson target for one trend point: a dtime string and the count text co.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class MonthAlarmEventTrendData {
    @SerializedName("dtime")
    String dtime = "0";
    @SerializedName("co")
    String co = "";

    public String getDtime() {
        return dtime;
    }

    public String getCo() {
        return co;
    }

    /**
     * Returns a float. co is parsed with Float.parseFloat only when Utils.strIsInteger accepts it;
     * otherwise the result is 0.
     */
    public float getCoInt() {
        if (Utils.strIsInteger(co)) {
            return Float.parseFloat(co);
        } else {
            return 0;
        }
    }
}
