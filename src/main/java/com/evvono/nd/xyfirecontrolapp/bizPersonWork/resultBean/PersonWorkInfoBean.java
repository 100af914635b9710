/*
 * Holds a user's profile and work counts as parsed by Gson, with each JSON key mapped to the field
 * of the same name. Counts are strings defaulting to "0" and text fields default to "", so a key
 * missing from the response still gives a displayable value. There are no setters, so values come
 * only from parsing.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人工作统计（数值也以文字保存，直接显示在TextView上）
 */
public class PersonWorkInfoBean {
    @SerializedName("iconUrl")
    String iconUrl = "";
    @SerializedName("userName")
    String userName = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("orgName")
    String orgName = "";
    @SerializedName("projectCount")
    String projectCount = "0";
    /**
     * The serialized key has this exact spelling; the field can be renamed, but the annotation
     * value must keep matching the JSON key.
     */
    @SerializedName("workOrderCreationtCount")
    String workOrderCreationtCount = "0";
    @SerializedName("workOrderCompletionCount")
    String workOrderCompletionCount = "0";
    /**
     * Kept as a string like the counts, so nothing here converts it to a number.
     */
    @SerializedName("workOrderStar")
    String workOrderStar = "0";
    @SerializedName("regularInspectionCount")
    String regularInspectionCount = "0";
    @SerializedName("safetyRectificationCreationCount")
    String safetyRectificationCreationCount = "0";
    @SerializedName("safetyRectificationCount")
    String safetyRectificationCount = "0";
    @SerializedName("trainingExerciseCount")
    String trainingExerciseCount = "0";
    /**
     * Defaults to "0" like the other counts when the key is absent.
     */
    @SerializedName("fireInspectionByDay")
    String fireInspectionByDay = "0";

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public String getWorkOrderCreationtCount() {
        return workOrderCreationtCount;
    }

    public String getWorkOrderCompletionCount() {
        return workOrderCompletionCount;
    }

    public String getWorkOrderStar() {
        return workOrderStar;
    }

    public String getRegularInspectionCount() {
        return regularInspectionCount;
    }

    public String getSafetyRectificationCreationCount() {
        return safetyRectificationCreationCount;
    }

    public String getSafetyRectificationCount() {
        return safetyRectificationCount;
    }

    public String getTrainingExerciseCount() {
        return trainingExerciseCount;
    }

    public String getFireInspectionByDay() {
        return fireInspectionByDay;
    }
}
