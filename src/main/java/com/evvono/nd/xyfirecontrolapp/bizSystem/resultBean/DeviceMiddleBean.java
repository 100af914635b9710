/*
 * Holds one node of a device hierarchy as Gson parses it from JSON, with its own tags and a nested
 * gradeList of child nodes of the same type. Beside the mapped fields it carries client-side state
 * that callers set through setters: an index list, a statistics bean, a run-feedback flag and
 * label id, and a last-count bean. Nodes sort by a number taken from the name. Two helpers turn an
 * integer status code into a background drawable and a status label.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceMiddleBean implements Comparable<DeviceMiddleBean> , Serializable {
    /**
     * Each instance starts with its own empty list; addIndex appends to it, while setIndex stores
     * the caller's list itself, so later appends change that list.
     */
    List<Integer> index = new ArrayList<>();
    public List<Integer> getIndex() { return index; }
    public void addIndex(Integer integer) { this.index.add(integer); }
    public void setIndex(List<Integer> index) { this.index = index; }

    TagStatisticalBean statisticalBean = new TagStatisticalBean();

    boolean isHasRunfeedback       = false;
    String hasRunfeedbackLabelID  = "";

    public boolean isHasRunfeedback() { return isHasRunfeedback; }
    public void setHasRunfeedback(boolean hasRunfeedback) { isHasRunfeedback = hasRunfeedback; }
    public String getHasRunfeedbackLabelID() { return hasRunfeedbackLabelID; }
    public void setHasRunfeedbackLabelID(String hasRunfeedbackLabelID) { this.hasRunfeedbackLabelID = hasRunfeedbackLabelID; }

    RunlabLastCountBean runlabLastCountBean;
    public RunlabLastCountBean getRunlabLastCountBean() { return runlabLastCountBean; }
    public void setRunlabLastCountBean(RunlabLastCountBean runlabLastCountBean) { this.runlabLastCountBean = runlabLastCountBean; }

    public TagStatisticalBean getStatisticalBean() { return statisticalBean; }
    public void setStatisticalBean(TagStatisticalBean statisticalBean) { this.statisticalBean = statisticalBean; }

    @SerializedName("id" )String id        = "";
    @SerializedName("nm" )String name      = "";

    String[] names;
    public String getId()    { return id;   }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    /**
     * Splits the name on underscores on every call, caches the parts in names and returns the one
     * at position; for "A_B", position 1 gives "B", and a position at or past the part count
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getNames(int position) {
        names = name.split("_");
        return names[position];
    }

    /**
     * The first keyword match wins: names containing 智慧用电 (smart power) get the electric box icon,
     * names containing 无线感烟 (wireless smoke) get the smoke detector icon, and the rest get the
     * unknown-tag icon.
     */
    public int getWirelessDeviceIcon(){
        if(name.contains("智慧用电")) return R.drawable.icon_electric_box;
        else if(name.contains("无线感烟")) return R.drawable.icon_wireless_somke_detector;
        else return R.drawable.icon_unkonw_tag;
    }

    /**
     * Removes every 层 (floor) and parses the rest as an int when Utils.strIsInteger accepts it, so
     * "12层" gives 12; otherwise it falls back to the char code of the first character, so a
     * rejected name starting with 'B' gives 66.
     */
    public Integer getSortInt(){
        String sortStr = name;
        if(name.contains("层")) sortStr = name.replace("层", "");
        if(Utils.strIsInteger(sortStr)) {
            return Integer.parseInt(sortStr);
        }
        else{
            return (int)sortStr.charAt(0);
        }
    }

    public void setName(String name) { this.name = name; }

    @SerializedName("pid")      String parentId;
    public String getParentId()    { return parentId;   }
    public void setParentId(String parentId) { this.parentId = parentId; }

    @SerializedName("sysid")    String projectSysId;
    public String getProjectSysId()    { return projectSysId;   }
    public void setProjectSysId(String projectSysId) { this.projectSysId = projectSysId; }

    @SerializedName("lv")       int ingerGardeLevel;
    public int getIngerGardeLevel()    { return ingerGardeLevel;   }
    public void setIngerGardeLevel(int ingerGardeLevel) { this.ingerGardeLevel = ingerGardeLevel; }

    @SerializedName("reserved1")  String reserved1;
    public String getReserved1()    { return reserved1;   }

    @SerializedName("tags")   List<DeviceTagBean> tags;
    public List<DeviceTagBean> getTags()    { return tags;   }
    public void setTags(List<DeviceTagBean> tags) { this.tags = tags; }
    /**
     * Appends to the list the initializer creates, or to whatever list setTags stored last.
     */
    public void addTags(DeviceTagBean deviceTagBean) { this.tags.add(deviceTagBean); }

    @SerializedName("gradeList")    List<DeviceMiddleBean> gradeList;
    public List<DeviceMiddleBean> getGradeList()    { return gradeList;   }
    public void setGradeList(List<DeviceMiddleBean> gradeList) { this.gradeList = gradeList; }

    {
        // Runs after the field initializers on every construction; Gson builds instances through
        // the implicit no-arg constructor, so keys absent from the JSON keep these empty values
        // instead of null.
        tags = new ArrayList<>();
        id    = "";
        name  = "";
        parentId = "";
        projectSysId = "";
        ingerGardeLevel = 0;
        reserved1 = "";
    }

    @Override
    public int compareTo(DeviceMiddleBean deviceBean) {
        // Compares by getSortInt, so "2层" sorts before "10层" numerically, and nodes with equal
        // sort numbers compare as equal.
        return getSortInt().compareTo(deviceBean.getSortInt());
    }

    /**
     * Codes 3 and 4 map to the alarm and error backgrounds, codes 0 to 2, 5 and 6 map to normal,
     * and any other code maps to outline.
     */
    public int getDeviceBackground( int value){
        switch (value){
            case 0 : return R.drawable.bg_fire_alarm_tag_normal;
            case 1 : return R.drawable.bg_fire_alarm_tag_normal;
            case 2 : return R.drawable.bg_fire_alarm_tag_normal;
            case 3 : return R.drawable.bg_fire_alarm_tag_alarm;
            case 4 : return R.drawable.bg_fire_alarm_tag_error;
            case 5 : return R.drawable.bg_fire_alarm_tag_normal;
            case 6 : return R.drawable.bg_fire_alarm_tag_normal;
            default : return R.drawable.bg_fire_alarm_tag_outline;
        }
    }

    /**
     * Uses the same code groups as getDeviceBackground: 3 is 报警 (alarm), 4 is 故障 (fault), 0 to 2,
     * 5 and 6 are 正常 (normal), and anything else is 其它事件 (other event).
     */
    public String getDeviceStateStr( int value){
        switch (value){
            case 0 : return "正常";
            case 1 : return "正常";
            case 2 : return "正常";
            case 3 : return "报警";
            case 4 : return "故障";
            case 5 : return "正常";
            case 6 : return "正常";
            default : return "其它事件";
        }
    }
}
