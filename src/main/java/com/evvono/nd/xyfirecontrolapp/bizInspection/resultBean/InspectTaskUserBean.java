/*
 * Holds one user's assignment to an inspection task, filled by Gson from the keys in each
 * @SerializedName annotation and read through getters only. It is the element type of the user
 * list in InspectTaskTypeListBean and links task, organization, project and user ids to their
 * display names.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;

public class InspectTaskUserBean {

    @SerializedName("id")
    String id = "";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";
    @SerializedName("dbRegularInspectionTask_Id")
    String dbRegularInspectionTask_Id = "";
    @SerializedName("organization_Id")
    String organization_Id = "";
    /**
     * The JSON key projct_Id is matched exactly by this annotation, so it must stay as written for
     * the value to load.
     */
    @SerializedName("projct_Id")
    String projct_Id = "";
    @SerializedName("projectShow")
    String projectShow = "";
    @SerializedName("user_Id")
    String user_Id = "";
    @SerializedName("userShow")
    String userShow = "";
    /**
     * Integer code for the user's role on the task, with its text in inspectionUsersTypeShow; it
     * stays 0 when the key is absent.
     */
    @SerializedName("inspectionUsersType")
    Integer inspectionUsersType = 0;
    @SerializedName("inspectionUsersTypeShow")
    String inspectionUsersTypeShow = "";

    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getDbRegularInspectionTask_Id() {
        return dbRegularInspectionTask_Id;
    }

    public String getOrganization_Id() {
        return organization_Id;
    }

    public String getProjct_Id() {
        return projct_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getUserShow() {
        return userShow;
    }

    public Integer getInspectionUsersType() {
        return inspectionUsersType;
    }

    public String getInspectionUsersTypeShow() {
        return inspectionUsersTypeShow;
    }
}
