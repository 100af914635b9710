/*
 * Filter and paging body for querying inspection tasks. Defaults ask for page 1 with 10 rows, with
 * every enum filter set to 0, every text filter empty and isOwnerQueryMaintenance false. The
 * setters for the two enum filters are overloaded: the String form sets the single value and the
 * List form sets the matching list. Passing a bare null literal to either name is ambiguous and
 * will not compile.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*
 *描述:查询巡检任务请求Bean
 */
public class GetInspectTaskBean {
    /**
     * Page number starts at 1, not 0.
     */
    @SerializedName("nowPage")
    int nowPage = 1;

    @SerializedName("pageSize")
    int pageSize = 10;

    @SerializedName("name")
    String name = "";

    //项目的Id
    @SerializedName("projectId")
    String projectId = "";

    @SerializedName("inspectionCycleEnum")
    Integer inspectionCycleEnum = 0;

    @SerializedName("inspectionCycleEnumList")
    List<String> inspectionCycleEnumList = new ArrayList<>();

    @SerializedName("inspectionTaskStateEnum")
    Integer inspectionTaskStateEnum = 0;

    @SerializedName("inspectionTaskStateEnumList")
    List<Integer> inspectionTaskStateEnumList = new ArrayList<>();

    @SerializedName("inspectionResultsStateEnum")
    Integer inspectionResultsStateEnum = 0;

    @SerializedName("taskStartDateS")
    String taskStartDateS = "";

    @SerializedName("taskStartDateE")
    String taskStartDateE = "";

    @SerializedName("overdueDateTimeS")
    String overdueDateTimeS = "";

    @SerializedName("overdueDateTimeE")
    String overdueDateTimeE = "";

    @SerializedName("taskEndDateS")
    String taskEndDateS = "";

    @SerializedName("taskEndDateE")
    String taskEndDateE = "";

    @SerializedName("taskLeaderId")
    String taskLeaderId = "";

    @SerializedName("partakeUserId")
    String partakeUserId = "";

    //是否是物业查询
    @SerializedName("isOwnerQueryMaintenance")
    boolean isOwnerQueryMaintenance = false;

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Parses the text into an Integer, so "2" becomes 2, and both null and "" fall back to 0. Text
     * that is not a whole number throws NumberFormatException and leaves the old value in place.
     */
    public void setInspectionCycleEnum(String inspectionCycleEnum) {
        if (inspectionCycleEnum != null && !inspectionCycleEnum.equals(""))
            this.inspectionCycleEnum = Integer.parseInt(inspectionCycleEnum);
        else
            this.inspectionCycleEnum = 0;
    }

    /**
     * Same parsing as setInspectionCycleEnum(String), with the null and empty check written the
     * other way round.
     */
    public void setInspectionTaskStateEnum(String inspectionTaskStateEnum) {
        if (inspectionTaskStateEnum == null || inspectionTaskStateEnum.equals(""))
            this.inspectionTaskStateEnum = 0;
        else
            this.inspectionTaskStateEnum = Integer.parseInt(inspectionTaskStateEnum);
    }

    /**
     * Despite the name, this overload sets inspectionCycleEnumList. The raw List is stored without
     * checking its elements or copying it, so any element type, or null, gets through.
     */
    public void setInspectionCycleEnum(List inspectionCycleEnumList) {
        this.inspectionCycleEnumList = inspectionCycleEnumList;
    }

    /**
     * Builds a new Integer list, so ["1","3"] becomes [1,3]. A null list throws
     * NullPointerException. An element that is not a number throws NumberFormatException before
     * the field is assigned, so the previous list is kept.
     */
    public void setInspectionTaskStateEnum(List<String> inspectionTaskStateEnumList) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < inspectionTaskStateEnumList.size(); i++) {
            list.add(Integer.parseInt(inspectionTaskStateEnumList.get(i)));
        }

        this.inspectionTaskStateEnumList = list;
    }

    /**
     * Unlike the String setters, this takes an Integer directly and stores null as given instead
     * of turning it into 0.
     */
    public void setInspectionResultsStateEnum(Integer inspectionResultsStateEnum) {
        this.inspectionResultsStateEnum = inspectionResultsStateEnum;
    }

    public void setTaskStartDateS(String taskStartDateS) {
        this.taskStartDateS = taskStartDateS;
    }

    public void setTaskStartDateE(String taskStartDateE) {
        this.taskStartDateE = taskStartDateE;
    }

    public void setOverdueDateTimeS(String overdueDateTimeS) {
        this.overdueDateTimeS = overdueDateTimeS;
    }

    public void setOverdueDateTimeE(String overdueDateTimeE) {
        this.overdueDateTimeE = overdueDateTimeE;
    }

    public void setTaskEndDateS(String taskEndDateS) {
        this.taskEndDateS = taskEndDateS;
    }

    public void setTaskEndDateE(String taskEndDateE) {
        this.taskEndDateE = taskEndDateE;
    }

    public void setTaskLeaderId(String taskLeaderId) {
        this.taskLeaderId = taskLeaderId;
    }

    public void setPartakeUserId(String partakeUserId) {
        this.partakeUserId = partakeUserId;
    }

    /**
     * This is the setter for isOwnerQueryMaintenance; the "is" prefix is dropped from its name.
     */
    public void setOwnerQueryMaintenance(boolean ownerQueryMaintenance) {
        isOwnerQueryMaintenance = ownerQueryMaintenance;
    }
}
