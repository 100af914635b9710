/*
 * Carries the form data for creating a fire safety inspection theme and is serialized by Gson
 * under the JSON keys in its annotations. Callers fill it only through setters and never read it
 * back. Most string fields start as "", so they are still sent when never set. The two Integer
 * fields start as null, and Gson's default settings leave null fields out of the JSON. Two setters
 * convert text input to numbers, and a malformed string throws NumberFormatException back to the
 * caller.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 新增消防安全检查信息
 */
public class CreateFireSafetyBean {
    /**
     * Each field starts at a non-null default, so an unset string goes out as "" rather than being
     * left out of the payload.
     */
    @SerializedName("id")
    String id = "";
    @SerializedName("inputTime")
    String inputTime = "" ;                                     //必需字段	检查提交时间
    @SerializedName("inputTimeShow")
    String inputTimeShow = "" ;                                 //检查提交时间
    @SerializedName("name")
    String name = "" ;                                          //主题名称
    @SerializedName("fireInspectionTypeTemplate_Id")
    String fireInspectionTypeTemplate_Id = "" ;                 //必需字段	所属类型ID（FireInspectionTypeTemplate的ID）
    @SerializedName("fireInspectionTypeTemplateShow")
    String fireInspectionTypeTemplateShow = "" ;                //所属类型
    @SerializedName("project_Id")
    String project_Id = "" ;                                    //工程ID
    @SerializedName("projectShow")
    String projectShow = "" ;                                   //工程
    @SerializedName("beginTime")
    String beginTime = "" ;                                     //开始时间
    /**
     * As a primitive int this is always serialized, as 0 when setConstructionPeriod is never
     * called.
     */
    @SerializedName("constructionPeriod")
    int constructionPeriod = 0 ;                                //施工期限,单位天
    @SerializedName("explain")
    String explain = "" ;                                       //检查说明
    @SerializedName("user_Id")
    String user_Id = "" ;                                       //建设单位负责人ID,为User的ID
    @SerializedName("userShow")
    String userShow = "" ;                                      //建设单位负责人
    @SerializedName("ownerLeadingUser_Id")
    String ownerLeadingUser_Id = "" ;                           //建设单位人员ID（User的ID）
    @SerializedName("ownerLeadingUserShow")
    String ownerLeadingUserShow = "" ;                          //建设单位检查人
    /**
     * Stays null until setFireInspectionType receives non-empty text. Gson then leaves the key
     * out, so the server gets no type instead of a made-up one.
     */
    @SerializedName("fireInspectionType") //必需值 1 建筑施工,2 物业防火,3 小餐饮商户
    Integer fireInspectionType = null ;                         //小类型	检查单位类型
    @SerializedName("fireInspectionTypeShow")
    String fireInspectionTypeShow = "" ;
    /**
     * Stays null until a caller passes a value, so by default it is not sent.
     */
    @SerializedName("fireInspectionThemeStatus")
    Integer fireInspectionThemeStatus = null;                   //Int	必需字段	状态
    @SerializedName("fireInspectionThemeStatusShow")
    String fireInspectionThemeStatusShow = "" ;                 //状态
    @SerializedName("remark")
    String remark = "" ;                                        //备注

    public void setId(String id) {
        this.id = id;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setInputTimeShow(String inputTimeShow) {
        this.inputTimeShow = inputTimeShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFireInspectionTypeTemplate_Id(String fireInspectionTypeTemplate_Id) {
        this.fireInspectionTypeTemplate_Id = fireInspectionTypeTemplate_Id;
    }

    public void setFireInspectionTypeTemplateShow(String fireInspectionTypeTemplateShow) {
        this.fireInspectionTypeTemplateShow = fireInspectionTypeTemplateShow;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setProjectShow(String projectShow) {
        this.projectShow = projectShow;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Parses the text with Integer.parseInt, so "30" stores 30. Empty, null or non-numeric text
     * throws NumberFormatException and leaves the field unchanged, so callers must validate the
     * input first.
     */
    public void setConstructionPeriod(String value) {
        this.constructionPeriod = Integer.parseInt(value);
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    public void setUserShow(String userShow) {
        this.userShow = userShow;
    }

    public void setOwnerLeadingUser_Id(String ownerLeadingUser_Id) {
        this.ownerLeadingUser_Id = ownerLeadingUser_Id;
    }

    public void setOwnerLeadingUserShow(String ownerLeadingUserShow) {
        this.ownerLeadingUserShow = ownerLeadingUserShow;
    }

    /**
     * Parses only non-empty text, so "2" stores 2. Null or "" is ignored and the previous value is
     * kept, which means a type that was set once cannot be cleared back to null here. Non-numeric
     * text still throws NumberFormatException.
     */
    public void setFireInspectionType(String value) {
        if (value != null && !value.equals(""))
            this.fireInspectionType = Integer.parseInt(value);
    }

    public void setFireInspectionTypeShow(String fireInspectionTypeShow) {
        this.fireInspectionTypeShow = fireInspectionTypeShow;
    }

    /**
     * Unlike the other numeric setters, this one takes an Integer as is, so passing null clears
     * the status and Gson omits it.
     */
    public void setFireInspectionThemeStatus(Integer fireInspectionThemeStatus) {
        this.fireInspectionThemeStatus = fireInspectionThemeStatus;
    }

    public void setFireInspectionThemeStatusShow(String fireInspectionThemeStatusShow) {
        this.fireInspectionThemeStatusShow = fireInspectionThemeStatusShow;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
