/*
 * Gson request body carrying parentId and content under those exact JSON names; both start as
 * empty strings, so a field never set is still present in the JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for urging a reform.
 */
public class UrgingBean {
    @SerializedName("parentId")
    String parentId = "";
    @SerializedName("content")
    String content = "";

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
