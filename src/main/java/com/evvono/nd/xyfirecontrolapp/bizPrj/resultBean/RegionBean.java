/*
 * A node in a region tree: id, name and level, with child regions of the same type that Gson
 * parses recursively.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionBean {
    @SerializedName("regionId")
    String regionId="";
    @SerializedName("regionName")
    String regionName="";
    @SerializedName("regionLv")
    int regionLv=0;
    /**
     * There is no default, so the list is null whenever the response omits "childeRegions";
     * callers walking the tree must check for null.
     */
    @SerializedName("childeRegions")
    List<RegionBean> childeRegions;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionLv() {
        return regionLv;
    }

    public List<RegionBean> getChildeRegions() {
        return childeRegions;
    }
}
