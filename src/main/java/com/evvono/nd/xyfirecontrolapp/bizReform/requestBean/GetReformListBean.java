/*
 * Holds the query for one page of reform list results: paging, number, user, project, status
 * filters and an input time range. Paging starts at page 1 with 10 rows per page. getNowPage lets
 * the caller read the current page back before changing it.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetReformListBean {
    @SerializedName("nowPage")
    int nowPage = 1;
    @SerializedName("pageSize")
    int pageSize = 10;
    @SerializedName("no")
    String no = "";
    @SerializedName("userId")
    String userId = "";
    @SerializedName("project_Id")
    String project_Id = "";
    /**
     * A single status kept as an int, with 0 as the default. statusList is a separate list of
     * strings and stays null until it is set.
     */
    @SerializedName("status")
    int status = 0;
    @SerializedName("statusList")
    List<String> statusList;
    @SerializedName("inputTimeStart")
    String inputTimeStart = "";
    @SerializedName("inputTimeEnd")
    String inputTimeEnd = "";

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    /**
     * Converts the status text to an int: "" gives 0 and "3" gives 3. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException, and null throws NullPointerException from
     * equals.
     */
    public void setStatus(String status) {
        if (status.equals(""))
            this.status = 0;
        else this.status = Integer.parseInt(status);
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public void setInputTimeStart(String inputTimeStart) {
        this.inputTimeStart = inputTimeStart;
    }

    public void setInputTimeEnd(String inputTimeEnd) {
        this.inputTimeEnd = inputTimeEnd;
    }
}
