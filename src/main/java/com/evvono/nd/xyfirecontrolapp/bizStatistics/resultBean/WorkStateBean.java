/*
 * Holds four groups of string-to-string pairs, one each for work orders, regular inspections,
 * safety rectifications and training exercises. Gson reads each group from a JSON object into a
 * HashMap.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class WorkStateBean {

    /**
     * The maps have no initializer, so a missing group yields null. A lookup for a key the server
     * did not send returns null.
     */
    @SerializedName("workOrder")
    HashMap<String, String> workOrder;

    @SerializedName("regularInspection")
    HashMap<String, String> regularInspection;

    @SerializedName("safetyRectification")
    HashMap<String, String> safetyRectification;

    @SerializedName("trainingExercise")
    HashMap<String,String> trainingExercise;

    public HashMap<String, String> getWorkOrder() {
        return workOrder;
    }

    public HashMap<String, String> getRegularInspection() {
        return regularInspection;
    }

    public HashMap<String, String> getSafetyRectification() {
        return safetyRectification;
    }

    public HashMap<String, String> getTrainingExercise() {
        return trainingExercise;
    }
}
