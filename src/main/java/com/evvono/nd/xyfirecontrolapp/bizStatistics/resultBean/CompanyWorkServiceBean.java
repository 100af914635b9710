/*
 * Gson target for one service metric as a key/value pair. The key is turned into a display label,
 * and the value can be read as text or as a float.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class CompanyWorkServiceBean {
    @SerializedName("key")
    String key = "";
    @SerializedName("value")
    String value = "";

    /**
     * Five known keys map to labels. Any other key, including the empty default, gives an empty
     * string.
     */
    public String getKey() {
        switch (key) {
            case "overdueOfRegularInspection": {
                return "\u5b9a\u68c0\u65e0\u903e\u671f";
            }
            case "prjStandardByTrainning": {
                return "\u57f9\u6f14\u8fbe\u6807";
            }
            case "satisfactionOfSafetyRectification": {
                return "\u6574\u6539\u534f\u529e";
            }
            case "highOpinionOfWorkOrder": {
                return "\u5de5\u5355\u597d\u8bc4\u7387";
            }
            case "safetyRectificationOnScene": {
                return "\u9690\u60a3\u6392\u67e5";
            }
            default: {
                return "";
            }
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or empty yields 0, and "87.5" gives 87.5f. Text that Float.parseFloat cannot read
     * throws NumberFormatException.
     */
    public float getFloatValue() {
        if (value != null && !value.equals("")) {
            return Float.parseFloat(value);
        } else {
            return 0;
        }
    }
}
