/*
 * Gson target for the detail of one fire safety inspection theme, including its list of task
 * items. Fields keep their initial values when the response has no matching key. Beyond plain
 * getters it derives display values: the *TimeShow getters cut the text at the first space, the
 * status colour getter maps the status code to a colour resource, and the next-step label is
 * chosen from the status code.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.util.List;

public class FireSafetyDetailsBean {
    /**
     * Has no initializer, so this stays null when the response has no task list, and callers must
     * check for that.
     */
    @SerializedName("fireInspectionThemeTaskList")
    List<FireSafetyDetailsTaskBean> fireInspectionThemeTaskList ;
    @SerializedName("fireInspectionTypeTemplate_Id")
    String fireInspectionTypeTemplate_Id = "" ;         //必需字段	所属类型
    @SerializedName("fireInspectionTypeTemplateShow")
    String fireInspectionTypeTemplateShow;              //必需字段	所属类型

    @SerializedName("project_Id")
    String project_Id = "" ;                            //工程
    @SerializedName("projectShow")
    String projectShow = "" ;                           //工程
    @SerializedName("projectImgPath")
    String projectImgPath ;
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
    @SerializedName("submitTime")
    String submitTime = "" ;
    @SerializedName("submitTimeShow")
    String submitTimeShow = "" ;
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
     * Defaults to 0 when the key is missing from the response.
     */
    @SerializedName("fireInspectionType")
    //1 建筑施工,2 物业防火,3 小餐饮商户
    Integer fireInspectionType =0 ;
    @SerializedName("fireInspectionTypeShow")
    String fireInspectionTypeShow = "" ;
    /**
     * The colour and next-step getters switch on this value.
     */
    @SerializedName("fireInspectionThemeStatus")
    //00 待审核（正在创建）10 已提交 20 审核通过 30 审核失败 40 任务结束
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

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Returns null or "" as is. Otherwise it keeps only the text before the first space, so "day
     * time" becomes "day", and text without a space is returned whole.
     */
    public String getBeginTimeShow() {
        if (beginTimeShow == null || beginTimeShow.equals("")) {
            return beginTimeShow;
        } else {
            if (beginTimeShow.contains(" "))
                return beginTimeShow.substring(0, beginTimeShow.indexOf(" "));
            return beginTimeShow;
        }
    }

    public int getConstructionPeriod() {
        return constructionPeriod;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Uses the same first-space cut as getBeginTimeShow.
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

    /**
     * Uses the same first-space cut, applied to submitTimeShow.
     */
    public String getSubmitTimeShow() {
        if (submitTimeShow == null || submitTimeShow.equals("")) {
            return submitTimeShow;
        } else {
            if (submitTimeShow.contains(" "))
                return submitTimeShow.substring(0, submitTimeShow.indexOf(" "));
            return submitTimeShow;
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

    /**
     * Maps 10 to blue, 20 to green and 30 to red, and any other code, such as 0 or 40, to cyan.
     * The switch unboxes the Integer, so the status must not be null when this is called.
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

    public List<FireSafetyDetailsTaskBean> getFireInspectionThemeTaskList() {
        return fireInspectionThemeTaskList;
    }

    public String getRemark() {
        return remark;
    }

    public String getProjectImgPath() {
        return projectImgPath;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Picks the label of the next action from the status: 0 gives "开始检查", 10 gives "完成检查", and
     * every other code gives "". The status must be non-null here too, because the switch unboxes
     * it.
     */
    public String getStatusNext() {
        switch (fireInspectionThemeStatus){
            case 0:
                return "开始检查";
            case 10:
                return "完成检查";
            default:
                return "";
        }
    }
}
