/*
 * Query body for a paged list of fire safety inspection themes, serialized by Gson. Paging
 * defaults to page 0 with 10 rows. Every filter defaults to "" or null. The numeric filter setters
 * reset their field to null on empty input, so clearing a filter in the UI removes it from the
 * request instead of sending a stale value.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 请求消防 安全检查信息
 */
public class GetFireSafetyListBean {
    /**
     * Starts at 0, so the first request asks for page 0 unless setNowPage changes it.
     */
    @SerializedName("nowPage")
    int nowPage = 0 ;                                           //当前页
    /**
     * Each request asks for 10 rows unless setPageSize changes it.
     */
    @SerializedName("pageSize")
    int pageSize = 10 ;                                         //每页大小
    @SerializedName("fireInspectionTypeTemplate_Id")
    String fireInspectionTypeTemplate_Id = "" ;                 //所属类型ID（FireInspectionTypeTemplate的ID）
    @SerializedName("project_Id")
    String project_Id = "" ;                                    //工程ID
    @SerializedName("beginTime_Start")
    String beginTime_Start = "" ;                               //开始时间
    /**
     * Pairs with beginTime_Start to bound the begin time of the listed themes.
     */
    @SerializedName("beginTime_End")
    String beginTime_End = "" ;
    @SerializedName("explain")
    String explain = "" ;                                       //检查说明
    @SerializedName("user_Id")
    String user_Id = "" ;                                       //建设单位负责人ID,为User的ID
    @SerializedName("fireInspectionType") //必需值 1 建筑施工,2 物业防火,3 小餐饮商户
    Integer fireInspectionType = null ;                         //小类型	检查单位类型
    @SerializedName("fireInspectionThemeStatus")
    Integer fireInspectionThemeStatus = null ;                  //状态
    /**
     * Null by default, so the batch status filter is only sent when a list has been set.
     */
    @SerializedName("fireInspectionThemeStatuses")
    List<String> fireInspectionThemeStatuses = null ;           //状态-批量

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFireInspectionTypeTemplate_Id(String fireInspectionTypeTemplate_Id) {
        this.fireInspectionTypeTemplate_Id = fireInspectionTypeTemplate_Id;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setBeginTime_Start(String beginTime_Start) {
        this.beginTime_Start = beginTime_Start;
    }

    public void setBeginTime_End(String beginTime_End) {
        this.beginTime_End = beginTime_End;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    /**
     * Unlike the create bean, null or "" resets the field to null, so Gson drops the filter. "1"
     * stores 1, and non-numeric text throws NumberFormatException.
     */
    public void setFireInspectionType(String value) {
        if (value != null && !value.equals("")) {
            this.fireInspectionType = Integer.parseInt(value);
        }else
            this.fireInspectionType = null;
    }

    /**
     * Follows the same rule as setFireInspectionType: empty input clears the status filter, "20"
     * stores 20, and malformed text throws.
     */
    public void setFireInspectionThemeStatus(String value) {
        if (value != null && !value.equals("")) {
            this.fireInspectionThemeStatus = Integer.parseInt(value);
        } else this.fireInspectionThemeStatus = null;
    }

    public void setFireInspectionThemeStatuses(List<String> fireInspectionThemeStatuses) {
        this.fireInspectionThemeStatuses = fireInspectionThemeStatuses;
    }
}
