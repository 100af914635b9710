/*
 * Gson target for one row of the fire safety inspection list. It mirrors many fields of
 * FireSafetyDetailsBean and adds a report path and an input time, but has no task list. Fields
 * keep their initial values when a key is missing. Two getters derive values: the end time shown
 * is cut at the first space, and the status colour is mapped from the status code. The begin time
 * is returned uncut.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

/**
 * 安全检查信息
 */
public class FireSafetyItemBean {
    @SerializedName("fireInspectionTypeTemplate_Id")
    String fireInspectionTypeTemplate_Id = "" ;         //必需字段	所属类型
    @SerializedName("fireInspectionTypeTemplateShow")
    String fireInspectionTypeTemplateShow = "" ;        //必需字段	所属类型

    @SerializedName("project_Id")
    String project_Id = "" ;                            //工程
    @SerializedName("projectShow")
    String projectShow = "" ;                           //工程
    /**
     * Defaults to "" when the response has no report.
     */
    @SerializedName("reportPath")
    String reportPath = "" ;                            //报告地址

    @SerializedName("beginTime")
    String beginTime = "" ;                             //开始时间
    @SerializedName("beginTimeShow")
    String beginTimeShow = "" ;                         //开始时间
    @SerializedName("constructionPeriod")
    int constructionPeriod = 0 ;                        //施工期限
    @SerializedName("endTime")
    String endTime = "" ;
    @SerializedName("endTimeShow")
    String endTimeShow = "" ;
    @SerializedName("explain")
    String explain = "" ;                               //检查说明
    @SerializedName("user_Id")
    String user_Id = "" ;                               //必需字段	建设单位负责人
    @SerializedName("userShow")
    String userShow = "" ;                              //必需字段	建设单位负责人

    @SerializedName("ownerLeadingUser_Id")
    String ownerLeadingUser_Id = "" ;
    @SerializedName("ownerLeadingUserShow")
    String ownerLeadingUserShow = "" ;
    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("fireInspectionType")
    //1 建筑施工,2 物业防火,3 小餐饮商户
    Integer fireInspectionType = 0 ;
    @SerializedName("fireInspectionTypeShow")
    String fireInspectionTypeShow = "" ;
    /**
     * getFireInspectionThemeStatusColor switches on this value.
     */
    @SerializedName("fireInspectionThemeStatus")
    //0待审核（正在创建） 10 已提交 20 审核通过 30 审核失败 40 任务结束
    //必需字段	状态
    Integer fireInspectionThemeStatus = 0 ;
    @SerializedName("fireInspectionThemeStatusShow")
    //必需字段	状态
    String fireInspectionThemeStatusShow = "" ;

    @SerializedName("remark")
    String remark = "" ;                                //备注
    @SerializedName("name")
    String name = "" ;                                  //必需字段	主题名称
    @SerializedName("id")
    String id = "" ;
    @SerializedName("inputTimeShow")
    String inputTimeShow = "" ;

    public String getFireInspectionTypeTemplate_Id() {
        return fireInspectionTypeTemplate_Id;
    }

    public String getFireInspectionTypeTemplateShow() {
        return fireInspectionTypeTemplateShow;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getReportPath() {
        return reportPath;
    }

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Returns the text unchanged, unlike getEndTimeShow, so any part after a space is kept here.
     */
    public String getBeginTimeShow() {
        return beginTimeShow;
    }

    public int getConstructionPeriod() {
        return constructionPeriod;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns null or "" as is. Otherwise it keeps only the text before the first space, so "day
     * time" becomes "day", and text without a space is returned whole.
     */
    public String getEndTimeShow() {
        if (endTimeShow == null || endTimeShow.equals("")) {
            return endTimeShow;
        } else {
            if (endTimeShow.contains(" "))
                return endTimeShow.substring(0, endTimeShow.indexOf(" "));
            return endTimeShow;
        }
    }

    public String getExplain() {
        return explain;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getUserShow() {
        return userShow;
    }

    public String getOwnerLeadingUser_Id() {
        return ownerLeadingUser_Id;
    }

    public String getOwnerLeadingUserShow() {
        return ownerLeadingUserShow;
    }

    public Integer getFireInspectionType() {
        return fireInspectionType;
    }

    public String getFireInspectionTypeShow() {
        return fireInspectionTypeShow;
    }

    public Integer getFireInspectionThemeStatus() {
        return fireInspectionThemeStatus;
    }

    public String getFireInspectionThemeStatusShow() {
        return fireInspectionThemeStatusShow;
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

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    /**
     * Uses the same mapping as FireSafetyDetailsBean: 10 gives blue, 20 green, 30 red, and
     * anything else cyan. The status is unboxed by the switch, so it must not be null.
     */
    public int getFireInspectionThemeStatusColor() {
        switch (fireInspectionThemeStatus) {
            case 10:
                return R.color.colorText_blue;
            case 20:
                return R.color.colorText_green;
            case 30:
                return R.color.colorText_red;
            default:
                return R.color.colorText_cyan;
        }
    }
}
