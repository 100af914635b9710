/*
 * Paging and filter parameters for the work report list, sent under these JSON names; nowPage
 * counts from 1.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 工作汇报列表请求参数；空字符串表示不按该项筛选
 */
public class GetReportBean {
    @SerializedName("nowPage")
    int nowPage = 1;

    /**
     * ReportClassListActivity treats a page of 10 or more items as a sign that another page may
     * exist, so the two numbers must change together.
     */
    @SerializedName("pageSize")
    int pageSize = 10;

    @SerializedName("project_Id")
    String project_Id = "";

    @SerializedName("reportType")
    String reportType = "";

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
