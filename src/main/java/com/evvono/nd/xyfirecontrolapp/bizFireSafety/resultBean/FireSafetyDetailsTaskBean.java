/*
 * Gson target for one task item inside a theme detail, and it also implements Serializable so that
 * instances can be passed whole between components. It holds the ids and display names of the
 * parent theme and of the task template, the situation, measures and remark text, and two file
 * lists. Only getSituation and getMeasures convert null to "", while the other getters return the
 * field as stored.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 消防安全检查 检查项信息
 */
public class FireSafetyDetailsTaskBean implements Serializable {
    /**
     * Holds the id of the theme that owns this item, linking it back to FireSafetyDetailsBean.
     */
    @SerializedName("fireInspectionTheme_Id")
    String fireInspectionTheme_Id = "" ;                //隐患记录编号 FireInspectionTheme的ID
    @SerializedName("fireInspectionThemeShow")
    String fireInspectionThemeShow = "" ;               //隐患记录编号 FireInspectionTheme的主题名称
    @SerializedName("fireInspectionTaskTemplate_Id")
    String fireInspectionTaskTemplate_Id = "" ;         //检查项 FireInspectionTaskTemplate的主键ID
    @SerializedName("fireInspectionTaskTemplateShow")
    String fireInspectionTaskTemplateShow = "" ;        //检查项 FireInspectionTaskTemplate的检查项名称
    @SerializedName("situation")
    String situation = "" ;                             //情况
    @SerializedName("measures")
    String measures = "" ;                              //对策
    @SerializedName("remark")
    String remark = "" ;                                //备注
    @SerializedName("name")
    String name = "" ;                                  //主题名称
    @SerializedName("id")
    String id = "" ;

    /**
     * The JSON key fileListAtEnd is read into fileEndList, so the Java name and the wire name
     * differ. The field stays null when the key is absent.
     */
    @SerializedName("fileListAtEnd")
    List<String> fileEndList ;                               //审核资料id

    /**
     * Has no initializer, so it is null when the response has no fileList key.
     */
    @SerializedName("fileList")
    List<String> fileList ;

    public String getFireInspectionTheme_Id() {
        return fireInspectionTheme_Id;
    }

    public String getFireInspectionThemeShow() {
        return fireInspectionThemeShow;
    }

    public String getFireInspectionTaskTemplate_Id() {
        return fireInspectionTaskTemplate_Id;
    }

    public String getFireInspectionTaskTemplateShow() {
        return fireInspectionTaskTemplateShow;
    }

    /**
     * Returns "" instead of null, so a situation sent as an explicit null can be shown or compared
     * without a null check.
     */
    public String getSituation() {
        if (situation != null) return situation;
        return "";
    }

    /**
     * Applies the same null-to-"" rule as getSituation.
     */
    public String getMeasures() {
        if (measures != null) return measures;
        return "";
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public List<String> getFileEndList() {
        return fileEndList;
    }
}
