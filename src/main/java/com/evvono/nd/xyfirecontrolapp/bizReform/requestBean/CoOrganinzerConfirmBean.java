/*
 * Holds the JSON fields of a co-organizer confirmation request, each written under the key named
 * by its annotation. String fields start empty and isConfirmCo starts true, so a bean with no
 * setters called sends a confirmation with empty values.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

public class CoOrganinzerConfirmBean {
    @SerializedName("parentId")
    String parentId = "";
    @SerializedName("isConfirmCo")
    boolean isConfirmCo = true;
    @SerializedName("coOperator_Id")
    String coOperator_Id = "";
    @SerializedName("content")
    String content = "";
   @SerializedName("safetyRectificationStartTime")
    String safetyRectificationStartTime = "";

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setConfirmCo(boolean confirmCo) {
        isConfirmCo = confirmCo;
    }

    public boolean isConfirmCo() {
        return isConfirmCo;
    }

    public void setCoOperator_Id(String coOperator_Id) {
        this.coOperator_Id = coOperator_Id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSafetyRectificationStartTime(String safetyRectificationStartTime) {
        this.safetyRectificationStartTime = safetyRectificationStartTime;
    }
}
