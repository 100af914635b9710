/*
 * Request bean for a paged, filtered project list; gson writes each field under its SerializedName
 * key, and the defaults (page 0, size 10, empty filters, isSite false) go out unless a setter
 * replaces them.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.requestbean;

import com.google.gson.annotations.SerializedName;

public class GetCompantProjectListBean {

    @SerializedName("nowPage")
    int nowPage =0;

    @SerializedName("pageSize")
    int pageSize=10;

    @SerializedName("name")
    String name="";

    @SerializedName("regionId")
    String regionId="";

    @SerializedName("placeTypesId")
    String placeTypesId="";

    @SerializedName("industryTypesId")
    String industryTypesId="";

    /**
     * Setting this Boolean or any String field to null drops its key from the JSON, because gson
     * skips null fields by default.
     */
    @SerializedName("isSite")
    Boolean isSite=false;

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setPlaceTypesId(String placeTypesId) {
        this.placeTypesId = placeTypesId;
    }

    public void setIndustryTypesId(String industryTypesId) {
        this.industryTypesId = industryTypesId;
    }

    public void setSite(Boolean site) {
        isSite = site;
    }
}
