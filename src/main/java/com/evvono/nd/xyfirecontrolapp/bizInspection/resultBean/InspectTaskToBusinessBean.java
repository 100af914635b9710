/*
 * Carries a project id, an inspection task id and two display strings from an inspection task to
 * the business-data screen. It implements Serializable, so it can be passed along as one
 * serialized object.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import java.io.Serializable;

/**
 * @Description
 * 巡检跳转业务资料返回bean；
 */
public class InspectTaskToBusinessBean implements Serializable {
    /**
     * All four fields start as empty strings, so each getter returns "" until its setter runs; a
     * setter given null stores null.
     */
    String projectId = "";
    String projectSysShow = "";
    String projectEquipClassShow = "";
    String inspectTaskId = "";

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectSysShow() {
        return projectSysShow;
    }

    public void setProjectSysShow(String projectSysShow) {
        this.projectSysShow = projectSysShow;
    }

    public String getProjectEquipClassShow() {
        return projectEquipClassShow;
    }

    public void setProjectEquipClassShow(String projectEquipClassShow) {
        this.projectEquipClassShow = projectEquipClassShow;
    }

    public String getInspectTaskId() {
        return inspectTaskId;
    }

    public void setInspectTaskId(String inspectTaskId) {
        this.inspectTaskId = inspectTaskId;
    }
}
