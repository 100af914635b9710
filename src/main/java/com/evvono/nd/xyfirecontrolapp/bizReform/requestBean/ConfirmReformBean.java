/*
 * Holds the JSON request fields for confirming a reform: rectification person, start time, content
 * and an optional co-organizer. String fields default to empty and isNeedCo to false, so a bean
 * with no setters called reports that no co-organizer is needed.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

public class ConfirmReformBean {
    @SerializedName("parentId")
    String parentId = "";
    @SerializedName("safetyRectificationPerson")
    String safetyRectificationPerson = "";
    @SerializedName("safetyRectificationStartTime")
    String safetyRectificationStartTime = "";
    @SerializedName("isNeedCo")
    boolean isNeedCo = false;
    @SerializedName("coOrganizer_Id")
    String coOrganizer_Id = "";
    @SerializedName("content")
    String content = "";

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSafetyRectificationPerson(String safetyRectificationPerson) {
        this.safetyRectificationPerson = safetyRectificationPerson;
    }

    public void setSafetyRectificationStartTime(String safetyRectificationStartTime) {
        this.safetyRectificationStartTime = safetyRectificationStartTime;
    }

    public void setNeedCo(boolean needCo) {
        isNeedCo = needCo;
    }

    public boolean isNeedCo() {
        return isNeedCo;
    }

    /**
     * Nothing in this class ties the co-organizer id to isNeedCo, so a caller must set both
     * consistently.
     */
    public void setCoOrganizer_Id(String coOrganizer_Id) {
        this.coOrganizer_Id = coOrganizer_Id;
    }

    public String getCoOrganizer_Id() {
        return coOrganizer_Id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
