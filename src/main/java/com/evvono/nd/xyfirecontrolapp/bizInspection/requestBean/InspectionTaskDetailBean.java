/*
 * One detail result sent when committing inspection results: detail id, conclusion, uploaded file
 * paths, result state and inspecting user. It is collected into CommitInspectTaskItemBean and has
 * setters only.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionTaskDetailBean {
    @SerializedName("id")
    String id = "";
    /**
     * The JSON key starts with a capital I, unlike the other keys here, and the field name matches
     * it.
     */
    @SerializedName("InspectionConclusion")
    String InspectionConclusion = "";

    /**
     * The Java name is singular but the key is "upFilePaths". The list is null until setUpFilePath
     * is called.
     */
    @SerializedName("upFilePaths")
    List<String> upFilePath;

    /**
     * An int, so it is always sent and defaults to 0 when never set.
     */
    @SerializedName("inspectionResultsState")
    int inspectionResultsState = 0;

    @SerializedName("inspectionUser_Id")
    String inspectionUser_Id = "";

    @SerializedName("inspectionUsersShow")
    String inspectionUsersShow = "";


    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionConclusion(String inspectionConclusion) {
        InspectionConclusion = inspectionConclusion;
    }

    public void setUpFilePath(List<String> upFilePath) {
        this.upFilePath = upFilePath;
    }

    public void setInspectionResultsState(int inspectionResultsState) {
        this.inspectionResultsState = inspectionResultsState;
    }

    public void setInspectionUser_Id(String inspectionUser_Id) {
        this.inspectionUser_Id = inspectionUser_Id;
    }

    public void setInspectionUsersShow(String inspectionUsersShow) {
        this.inspectionUsersShow = inspectionUsersShow;
    }
}
