/*
 * Gson target for one key/value pair of work statistics. Its getKey turns the raw key into a
 * display label.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanyOtherWorkBean {

    @SerializedName("key")
    String key = "";
    @SerializedName("value")
    String value = "";

    /**
     * Only the four keys listed map to a label. Any other key, including the empty default,
     * returns an empty string, and no getter returns the raw key.
     */
    public String getKey() {
        switch (key) {
            case "WorkOrder": {
                return "\u5de5\u5355\u6570\u91cf";
            }
            case "SafetyRectificationSubmit": {
                return "\u9690\u60a3\u4e0a\u62a5";
            }
            case "SafetyRectificationCo": {
                return "\u9690\u60a3\u534f\u529e";
            }
            case "TrainingExercise": {
                return "\u57f9\u8bad\u6f14\u7ec3";
            }
            default: {
                return "";
            }
        }
    }

    public String getValue() {
        return value;
    }
}
