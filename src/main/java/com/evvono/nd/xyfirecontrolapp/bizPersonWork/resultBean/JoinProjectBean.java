/*
 * Project membership parsed by Gson: the project's id and name and the user's role in it. Fields
 * default to empty strings, so the getters return empty rather than null when a key is absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人参与的项目
 */
public class JoinProjectBean {
    @SerializedName("projectId")
    String projectId = "";
    @SerializedName("projectName")
    String projectName = "";
    @SerializedName("roleName")
    String roleName = "";

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRoleName() {
        return roleName;
    }
}
