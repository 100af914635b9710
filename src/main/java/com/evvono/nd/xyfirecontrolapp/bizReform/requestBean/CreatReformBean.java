/*
 * Holds the JSON body for creating a reform record. It covers the project, the hidden danger area
 * and content, the before-rectification images and the flags and values annotated below. Every
 * field has a default except the image list.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatReformBean {
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("hiddenDangerArea")
    String hiddenDangerArea = "";
    @SerializedName("hiddenDangerContent")
    String hiddenDangerContent = "";
    /**
     * This field has no default, so a bean sent without calling the setter carries a null list
     * rather than an empty one.
     */
    @SerializedName("rectificationBeforeImgList")
    List<String> rectificationBeforeImgList;
    @SerializedName("content")
    String content = "";
    /**
     * 是否现场安全整改
     */
    @SerializedName("isSiteSafetyRectification")
    boolean isSiteSafetyRectification = false;
    /**
     * 施工时长
     */
    @SerializedName("constructionPeriod")
    int constructionPeriod = 0;
    /**
     * 定期检查任务详情ID
     */
    @SerializedName("regularInspectionTaskDetailsId")
    String regularInspectionTaskDetailsId = "";

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setHiddenDangerArea(String hiddenDangerArea) {
        this.hiddenDangerArea = hiddenDangerArea;
    }

    public void setHiddenDangerContent(String hiddenDangerContent) {
        this.hiddenDangerContent = hiddenDangerContent;
    }

    public void setRectificationBeforeImgList(List<String> rectificationBeforeImgList) {
        this.rectificationBeforeImgList = rectificationBeforeImgList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSiteSafetyRectification(boolean siteSafetyRectification) {
        isSiteSafetyRectification = siteSafetyRectification;
    }

    /**
     * The period is stored as given with no range check, so zero (the default) or a negative value
     * passes through unchanged.
     */
    public void setConstructionPeriod(int constructionPeriod) {
        this.constructionPeriod = constructionPeriod;
    }

    /**
     * When this setter is never called, the id stays an empty string rather than null.
     */
    public void setRegularInspectionTaskDetailsId(String regularInspectionTaskDetailsId) {
        this.regularInspectionTaskDetailsId = regularInspectionTaskDetailsId;
    }
}
