/*
 * Pending maintenance work counts, one text value per category (work orders, safety rectification,
 * regular inspection, training exercise), each defaulting to empty text when its key is missing;
 * no "-" substitution is done here.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

public class CompanyPendingWorkBean {

    @SerializedName("workorder")
    String workorder = "";

    @SerializedName("safetyRectification")
    String safetyRectification = "";

    @SerializedName("regularInspection")
    String regularInspection = "";

    @SerializedName("trainingExercise")
    String trainingExercise = "";

    public String getWorkorder() {
        return workorder;
    }

    public String getSafetyRectification() {
        return safetyRectification;
    }

    public String getRegularInspection() {
        return regularInspection;
    }

    public String getTrainingExercise() {
        return trainingExercise;
    }
}
