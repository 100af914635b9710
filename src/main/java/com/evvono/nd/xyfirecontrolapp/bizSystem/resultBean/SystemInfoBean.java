/*
 * Describes one system node of a project as read by Gson. It implements Serializable, so it can be
 * put into an Intent or Bundle as a serializable extra. getSysIcon maps the system type id to a
 * drawable, so each new system type needs a case there to get its own icon.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;

/**
 * 系统信息
 */
public class SystemInfoBean implements Serializable{
    @SerializedName("id")
    String id = "";

    @SerializedName("name")
    String name = "";

    @SerializedName("parentId")
    String parentId = "";

    /**
     * nodeType and projectSystemTypeID stay null when the reply omits them, unlike the String
     * fields, which default to empty.
     */
    @SerializedName("nodeType")
    Integer nodeType = null;

    @SerializedName("projectSystemTypeID")
    Integer projectSystemTypeID = null;  //对应系统类型ID  json

    @SerializedName("markDes")
    String markDes = "";

    @SerializedName("ingerGardeTal")
    int ingerGardeTal = 0;

    @SerializedName("antherName")
    String antherName = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getNodeType() {
        return nodeType;
    }

    public Integer getProjectSystemTypeID() {
        return projectSystemTypeID;
    }

    public String getMarkDes() {
        return markDes;
    }

    public int getIngerGardeTal() {
        return ingerGardeTal;
    }

    public String getAntherName() {
        return antherName;
    }

    /**
     * Requires projectSystemTypeID to be set, because switching on a null Integer throws
     * NullPointerException. Ids 112 and 113 share the hydrant icon, and any id without a case,
     * such as 2, gets the default system icon.
     */
    public int getSysIcon() {
        int res;
        switch (projectSystemTypeID) {
            case 1:
                res = R.drawable.icon_fire_water_supply;
                break;
            case 1000:
                res = R.drawable.icon_independent_smoke_detector;
                break;
            case 1002:
                res = R.drawable.icon_power_consumption_monitoring;
                break;
            case 11:
                res = R.drawable.icon_fire_alarm;
                break;
            case 9:
                res = R.drawable.icon_smoke_control;
                break;
            case 112:
            case 113:// 消火栓系统
                res = R.drawable.icon_fire_hydrant_water_supply;
                break;
            case 114:
                res = R.drawable.icon_spray_water_supply;
                break;
            case 502:
                res = R.drawable.icon_water_cannon;
                break;
            default:
                res = R.drawable.icon_sys_default;
                break;
        }
        return res;
    }

}
