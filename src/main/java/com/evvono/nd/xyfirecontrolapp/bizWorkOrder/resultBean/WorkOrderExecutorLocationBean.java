/*
 * Holds one recorded position of a work order's executor, as Gson maps it from JSON through the
 * @SerializedName keys. The coordinates are kept as text and only converted to numbers when read.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.io.Serializable;

public class WorkOrderExecutorLocationBean implements Serializable {

    @SerializedName("id")
    String id = "";

    @SerializedName("workOrder_Id")
    String workOrder_Id = "";

    @SerializedName("lat")
    String lat = "";

    @SerializedName("lng")
    String lng = "";

    @SerializedName("inputTime")
    String inputTime;

    public String getId() {
        return id;
    }

    public String getWorkOrder_Id() {
        return workOrder_Id;
    }

    /**
     * Returns 0 when Utils.isNumeric rejects the text, so an empty lat yields 0 rather than a
     * parse exception; getLng follows the same rule.
     */
    public double getLat() {
        if (Utils.isNumeric(lat)){
            return Double.parseDouble(lat);
        }
        return 0;
    }

    public double getLng() {
        if (Utils.isNumeric(lng)){
            return Double.parseDouble(lng);
        }
        return 0;
    }

    public String getInputTime() {
        return inputTime;
    }
}
