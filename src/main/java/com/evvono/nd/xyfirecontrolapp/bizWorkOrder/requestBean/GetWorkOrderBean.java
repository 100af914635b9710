/*
 * Carries the filter and paging values of a work-order list query, set through setters and written
 * to JSON by Gson under the @SerializedName keys. Paging starts at nowPage 0 with pageSize 10.
 * Most text filters default to empty strings. workOrderStatus and isUrging use boxed types that
 * start as null so they can stay unset, which under Gson's default settings drops them from the
 * JSON. The status setter converts from a String: an empty string becomes null and anything else
 * is parsed into an int.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWorkOrderBean {
    @SerializedName("nowPage")
    int nowPage = 0;
    @SerializedName("pageSize")
    int pageSize = 10;
    /**
     * Boxed Integer so that null can mean no single-status filter, which is different from a real
     * status code of 0.
     */
    @SerializedName("workOrderStatus")
    Integer workOrderStatus = null;//工单状态
    /**
     * A list-valued status filter that starts as null and is set independently of workOrderStatus,
     * so both can be sent in one request.
     */
    @SerializedName("workOrderStatuses")
    List<String> workOrderStatuses;
    @SerializedName("loginUser_Id")
    String loginUser_Id = "";//当前登录人id
    @SerializedName("project_Id")
    String project_Id = "";//项目id
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";//关联系统
    @SerializedName("description")
    String description = "";//工单描述
    @SerializedName("createUser_Id")
    String createUser_Id = "";//发起人id
    @SerializedName("createUser_Name")
    String createUser_Name = "";//发起人姓名
    @SerializedName("createUser_Tel")
    String createUser_Tel = "";//发起人电话
    @SerializedName("executor_Id")
    String executor_Id = "";//执行人id
    @SerializedName("executor_Name")
    String executor_Name = "";//执行人姓名
    @SerializedName("executor_Tel")
    String executor_Tel = "";//执行人电话
    @SerializedName("inputTime_Start")
    String inputTime_Start = "";//开始上报时间
    @SerializedName("inputTime_End")
    String inputTime_End = "";//结束上报时间
    @SerializedName("plannedCompletionTime_Start")
    String plannedCompletionTime_Start = "";//开始计划完成时间
    @SerializedName("plannedCompletionTime_End")
    String plannedCompletionTime_End = "";//结束计划完成时间
    @SerializedName("entryTime_Start")
    String entryTime_Start = "";//开始接单时间
    @SerializedName("entryTime_End")
    String entryTime_End = "";//结束接单时间
    @SerializedName("endTime_Start")
    String endTime_Start = "";//开始结束时间
    @SerializedName("endTime_End")
    String endTime_End = "";//结束结束时间
    /**
     * Boxed so that null means the urgency filter is unset. Once setUrging runs, the field holds
     * true or false, and no setter returns it to null.
     */
    @SerializedName("isUrging")
    Boolean isUrging = null;   //是否加急

    /**
     * A plain boolean, so unlike isUrging it is always present in the JSON, as false when never
     * set.
     */
    @SerializedName("overdue")
    boolean overdue = false;//是否是逾期单

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Takes the status as text. An empty string clears the filter to null. Any other value goes
     * through Integer.parseInt, so "3" stores 3, while "a" or " 3" throws NumberFormatException. A
     * null argument throws NullPointerException at equals.
     */
    public void setWorkOrderStatus(String workOrderStatus) {
        if (workOrderStatus.equals(""))
            this.workOrderStatus = null;
        else
            this.workOrderStatus = Integer.parseInt(workOrderStatus);
    }

    public void setWorkOrderStatuses(List<String> workOrderStatuses) {
        this.workOrderStatuses = workOrderStatuses;
    }

    public void setLoginUser_Id(String loginUser_Id) {
        this.loginUser_Id = loginUser_Id;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setSystemRelationProject_Id(String systemRelationProject_Id) {
        this.systemRelationProject_Id = systemRelationProject_Id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreateUser_Id(String createUser_Id) {
        this.createUser_Id = createUser_Id;
    }

    public void setCreateUser_Name(String createUser_Name) {
        this.createUser_Name = createUser_Name;
    }

    public void setCreateUser_Tel(String createUser_Tel) {
        this.createUser_Tel = createUser_Tel;
    }

    public void setExecutor_Id(String executor_Id) {
        this.executor_Id = executor_Id;
    }

    public void setExecutor_Name(String executor_Name) {
        this.executor_Name = executor_Name;
    }

    public void setExecutor_Tel(String executor_Tel) {
        this.executor_Tel = executor_Tel;
    }

    public void setInputTime_Start(String inputTime_Start) {
        this.inputTime_Start = inputTime_Start;
    }

    public void setInputTime_End(String inputTime_End) {
        this.inputTime_End = inputTime_End;
    }

    public void setPlannedCompletionTime_Start(String plannedCompletionTime_Start) {
        this.plannedCompletionTime_Start = plannedCompletionTime_Start;
    }

    public void setPlannedCompletionTime_End(String plannedCompletionTime_End) {
        this.plannedCompletionTime_End = plannedCompletionTime_End;
    }

    public void setEntryTime_Start(String entryTime_Start) {
        this.entryTime_Start = entryTime_Start;
    }

    public void setEntryTime_End(String entryTime_End) {
        this.entryTime_End = entryTime_End;
    }

    public void setEndTime_Start(String endTime_Start) {
        this.endTime_Start = endTime_Start;
    }

    public void setEndTime_End(String endTime_End) {
        this.endTime_End = endTime_End;
    }

    /**
     * Stores true or false into the boxed field, replacing its null default, so the urgency filter
     * is sent from then on.
     */
    public void setUrging(boolean urging) {
        isUrging = urging;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }
}
