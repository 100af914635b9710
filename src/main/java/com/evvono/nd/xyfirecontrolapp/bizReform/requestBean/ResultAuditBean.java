/*
 * Holds the JSON fields of a result audit request: the parent id, whether the audit is confirmed
 * and a content text. isConfirmAudit starts false, so a bean with no setters called sends a
 * non-confirming audit.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

public class ResultAuditBean {
    @SerializedName("parentId")
    String parentId = "";
    @SerializedName("isConfirmAudit")
    boolean isConfirmAudit = false;
    @SerializedName("content")
    String content = "";

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setConfirmAudit(boolean confirmAudit) {
        isConfirmAudit = confirmAudit;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
