/*
 * Holds the JSON body that ReformSumitResultPresenter.submitResultAudit sends: the parent id, the
 * after-rectification image list and a content text.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitResultAuditBean {
    @SerializedName("parentId")
    String parentId = "";
    /**
     * This list has no default and stays null until setRectificationAfterImgList is called, while
     * the string fields start empty.
     */
    @SerializedName("rectificationAfterImgList")
    List<String> rectificationAfterImgList;
    @SerializedName("content")
    String content = "";

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRectificationAfterImgList(List<String> rectificationAfterImgList) {
        this.rectificationAfterImgList = rectificationAfterImgList;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
