/*
 * Holds one person's work statistics, which Gson reads from a JSON object and exposes through
 * getters. Both the company and owner person-work views receive lists of these beans. Each field
 * starts at "" or 0. Gson builds the object through the implicit no-arg constructor, so these
 * starting values remain whenever a key is absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class PersonWorkStatisticsBean {

    @SerializedName("userId")
    String userId = "";
    @SerializedName("iconUrl")
    String iconUrl = "";
    @SerializedName("userName")
    String userName = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("orgName")
    String orgName = "";
    /**
     * The annotation must match the server's key letter for letter, including the addrress
     * spelling. With any other spelling, this field would silently stay "".
     */
    @SerializedName("addrress")
    String addrress = "";
    /**
     * Gson reads counts with nextInt, which also accepts a quoted number such as "5". A fraction
     * or an out-of-range number fails the parse of the whole object with a JsonSyntaxException.
     */
    @SerializedName("projectCount")
    int projectCount = 0;
    @SerializedName("workOrderCreationtCount")
    int workOrderCreationtCount = 0;
    @SerializedName("workOrderCompletionCount")
    int workOrderCompletionCount = 0;
    @SerializedName("workOrderStar")
    int workOrderStar = 0;
    @SerializedName("regularInspectionCount")
    int regularInspectionCount = 0;
    @SerializedName("safetyRectificationCreationCount")
    int safetyRectificationCreationCount = 0;
    @SerializedName("safetyRectificationCount")
    int safetyRectificationCount = 0;
    @SerializedName("trainingExerciseCount")
    int trainingExerciseCount = 0;
    @SerializedName("fireInspectionByDay")
    int fireInspectionByDay = 0;
    @SerializedName("fireInspectionByMonth")
    int fireInspectionByMonth = 0;

    /**
     * Getters return fields as parsed, with no conversion, and the class declares no setters.
     */
    public String getUserId() {
        return userId;
    }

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

    public String getAddrress() {
        return addrress;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public int getWorkOrderCreationtCount() {
        return workOrderCreationtCount;
    }

    public int getWorkOrderCompletionCount() {
        return workOrderCompletionCount;
    }

    public int getWorkOrderStar() {
        return workOrderStar;
    }

    public int getRegularInspectionCount() {
        return regularInspectionCount;
    }

    public int getSafetyRectificationCreationCount() {
        return safetyRectificationCreationCount;
    }

    public int getSafetyRectificationCount() {
        return safetyRectificationCount;
    }

    public int getTrainingExerciseCount() {
        return trainingExerciseCount;
    }

    public int getFireInspectionByDay() {
        return fireInspectionByDay;
    }

    public int getFireInspectionByMonth() {
        return fireInspectionByMonth;
    }
}
