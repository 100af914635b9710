/*
 * Inspection-task counts by state read from JSON; each count is text defaulting to "0", and
 * organizationType defaults to 0 when its key is absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

public class CMainInspectTaskBean {

    @SerializedName("completed")
    String completed = "0";           //已完成
    @SerializedName("executing")
    String executing = "0";         //执行中
    @SerializedName("overdue")
    String overdue = "0";        //未执行
    @SerializedName("waitStart")
    String waitStart = "0";        //待执行

    @SerializedName("organizationType")
    Integer organizationType = 0;

    /**
     * A key present with JSON null overwrites the "0" default with null, and the getters return
     * that null unchanged.
     */
    public String getCompleted() {
        return completed;
    }

    public String getExecuting() {
        return executing;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getWaitStart() {
        return waitStart;
    }

    public Integer getOrganizationType() {
        return organizationType;
    }
}
