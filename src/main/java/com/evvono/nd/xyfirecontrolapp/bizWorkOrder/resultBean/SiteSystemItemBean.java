/*
 * Holds one site system or facility entry parsed by Gson, and exposes every field through a plain
 * getter with no conversion. Most values come in pairs of an id and a matching Show text for
 * display. Every field defaults to an empty string, so an absent JSON key reads as "". Unlike the
 * work-order detail beans, it is not Serializable.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;

public class SiteSystemItemBean {
    @SerializedName("siteProjectId")
    String siteProjectId = "";
    @SerializedName("siteParentId")
    String siteParentId = "";
    @SerializedName("project_Id")
    String project_Id = "";
    @SerializedName("projectShow")
    String projectShow = "";
    @SerializedName("siteSystemOrProjectChunkId")//系统id或设施id
    String siteSystemOrProjectChunkId = "";
    @SerializedName("anotherName")
    String anotherName = "";
    @SerializedName("platformShowName")
    String platformShowName = "";
    @SerializedName("icoUrl")//图标
    String icoUrl = "";
    /**
     * Raw type code; its display text is in the following Show field, and no mapping between the
     * two is done here.
     */
    @SerializedName("siteSystemOrProjectChunkInfoType")
    String siteSystemOrProjectChunkInfoType = "";
    @SerializedName("siteSystemOrProjectChunkInfoTypeShow")
    String siteSystemOrProjectChunkInfoTypeShow = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("id")
    String id = "";
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, and an absent key gives
     * "".
     */
    @SerializedName("errorInfo")
    String errorInfo = "";//报警数量
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    public String getSiteProjectId() {
        return siteProjectId;
    }

    public String getSiteParentId() {
        return siteParentId;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getSiteSystemOrProjectChunkId() {
        return siteSystemOrProjectChunkId;
    }

    public String getAnotherName() {
        return anotherName;
    }

    public String getPlatformShowName() {
        return platformShowName;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getSiteSystemOrProjectChunkInfoType() {
        return siteSystemOrProjectChunkInfoType;
    }

    public String getSiteSystemOrProjectChunkInfoTypeShow() {
        return siteSystemOrProjectChunkInfoTypeShow;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }
}
