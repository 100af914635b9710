/*
 * Gson-bound holder for one project's site identifiers and its list of per-system statistics; the
 * ids default to empty strings, while syslist stays null when the reply has no sysList.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 站点信息 系统统计信息
 */
public class ProjectSystemBean {
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("siteDataProject_Id")
    String siteDataProject_Id = "";
    @SerializedName("sysList")
    List<SystemStatisticInfoBean> syslist;

    public String getProject_Id() {
        return project_Id;
    }

    public String getSiteDataProject_Id() {
        return siteDataProject_Id;
    }

    public List<SystemStatisticInfoBean> getSyslist() {
        return syslist;
    }
}
