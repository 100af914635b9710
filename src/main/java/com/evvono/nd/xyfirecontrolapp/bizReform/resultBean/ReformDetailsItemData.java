/*
 * Carries the payload of one history entry: flags, free text, times, the people involved and image
 * lists from before and after rectification. Gson creates it through the no-argument constructor,
 * which seeds some strings with "" and the flags with false. Other fields, including both phone
 * numbers, the start time and the image lists, stay null if their keys are absent. A few getters
 * normalize values for display: empty content becomes a placeholder, a null safety leader phone
 * becomes "", and the start time is cut to its date part.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReformDetailsItemData {
    public boolean isConfirmAudit() {
        return isConfirmAudit;
    }

    public boolean isNeedCo() {
        return isNeedCo;
    }

    public String getContent() {
        // Returns the placeholder "无" for null or empty content; a missing key also yields it,
        // because the constructor sets content to "".
        return content!=null&&!content.equals("")?content:"无";
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    @SerializedName("isConfirmAudit")
    boolean isConfirmAudit;
    @SerializedName("isNeedCo")
    boolean isNeedCo;
    @SerializedName("content")
    String content;
    @SerializedName("inputTimeShow")
    String inputTimeShow;

    /**
     * Cuts an ISO-style value at "T", so "2023-05-01T08:00:00" becomes "2023-05-01". The field has
     * no constructor default, so a missing or null key returns "".
     */
    public String getSafetyRectificationStartTime() {
        if (safetyRectificationStartTime==null){
            return "";
        }
        if (safetyRectificationStartTime.contains("T")){
            return safetyRectificationStartTime.substring(0,safetyRectificationStartTime.indexOf("T"));
        }else {
            return safetyRectificationStartTime;
        }

    }

    @SerializedName("safetyRectificationStartTime")
    String safetyRectificationStartTime;

    public String getInputTime() {
        return inputTime;
    }

    @SerializedName("inputTime")
    String inputTime;
    @SerializedName("safetyRectificationStartTimeShow")
    String safetyRectificationStartTimeShow;

    public boolean isConfirmCo() {
        return isConfirmCo;
    }

    public String getCoOperatorShow() {
        return coOperatorShow;
    }

    public String getSafeLeaderPhone() {
        // This phone getter replaces null with "", while getOperatorPhone returns its field
        // unchanged and can give null.
        return safeLeaderPhone==null?"":safeLeaderPhone;
    }

    @SerializedName("isConfirmCo")
    boolean isConfirmCo;
    @SerializedName("coOperatorShow")
    String coOperatorShow;

    public String getCoOrganizerShow() {
        return coOrganizerShow;
    }

    @SerializedName("coOrganizerShow")
    String coOrganizerShow;

    public String getOriginatorShow() {
        return originatorShow;
    }

    public String getOperatorId() {
        return operatorId;
    }

    @SerializedName("originatorShow")
    String originatorShow;
    @SerializedName("operatorId")
    String operatorId;

    public String getSafeLeaderShow() {
        return safeLeaderShow;
    }

    @SerializedName("safeLeaderShow")
    String safeLeaderShow;

    @SerializedName("safeLeaderPhone")
    String safeLeaderPhone;

    public String getSafeLeader_Id() {
        return safeLeader_Id;
    }

    @SerializedName("safeLeader_Id")
    String safeLeader_Id;

    /**
     * Image lists have no default and are returned as stored, so they may be null and callers
     * receive the very list Gson built.
     */
    public List<String> getRectificationBeforeImgList() {
        return rectificationBeforeImgList;
    }

    @SerializedName("rectificationBeforeImgList")
    List<String> rectificationBeforeImgList;
    /**
     * Gson runs this before reading JSON, so these values survive only for keys the response
     * omits; an explicit JSON null replaces them.
     */
    public ReformDetailsItemData() {
        this.isConfirmAudit = false;
        this.isNeedCo = false;
        this.content = "";
        this.inputTime = "";
        this.inputTimeShow = "";
        this.isConfirmCo = false;
        this.coOperatorShow = "";
        this.coOrganizerShow = "";
        this.operatorId = "";
        this.safeLeaderShow = "";
        this.safeLeader_Id = "";
    }

    public String getOperatorShow() {
        return operatorShow;
    }

    @SerializedName("operatorShow")
    String operatorShow;

    public String getOperatorPhone() {
        return operatorPhone;
    }

    @SerializedName("operatorPhone")
    String operatorPhone;

    public List<String> getRectificationAfterImgList() {
        return rectificationAfterImgList;
    }

    @SerializedName("rectificationAfterImgList")
    List<String> rectificationAfterImgList;
}
