/*
 * Gson target for one person's row of work statistics: id, picture, name, role and organization
 * strings, then per-category work counts and the total sumValue. Every field starts at an empty
 * string or 0, so keys missing from the JSON keep those values rather than null.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class OwnerPersonWorkStatisticsBean {
    @SerializedName("id")
    String id = "";
    @SerializedName("userPic")
    String userPic = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("roleName")
    String roleName = "";
    @SerializedName("organizationName")
    String organizationName = "";
    /**
     * Each count is an int, so a JSON value with a fraction or outside int range makes gson fail
     * to parse instead of rounding.
     */
    @SerializedName("workOrderValue")
    int workOrderValue = 0;
    @SerializedName("safetyRectificationValue")
    int safetyRectificationValue = 0;
    @SerializedName("safetyRectificationWithCoOrgValue")
    int safetyRectificationWithCoOrgValue = 0;
    @SerializedName("inspectionTaskCompletedValue")
    int inspectionTaskCompletedValue = 0;
    @SerializedName("fireInspectionCompletedValue")
    int fireInspectionCompletedValue = 0;
    /**
     * sumValue is read as sent and is not computed from the five counts above.
     */
    @SerializedName("sumValue")
    int sumValue = 0;

    public String getId() {
        return id;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getWorkOrderValue() {
        return workOrderValue;
    }

    public int getSafetyRectificationValue() {
        return safetyRectificationValue;
    }

    public int getSafetyRectificationWithCoOrgValue() {
        return safetyRectificationWithCoOrgValue;
    }

    public int getInspectionTaskCompletedValue() {
        return inspectionTaskCompletedValue;
    }

    public int getFireInspectionCompletedValue() {
        return fireInspectionCompletedValue;
    }

    public int getSumValue() {
        return sumValue;
    }
}
