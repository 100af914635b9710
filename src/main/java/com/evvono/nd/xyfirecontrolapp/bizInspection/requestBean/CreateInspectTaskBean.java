/*
 * Top-level body for creating an inspection task. It joins the task header, its list of inspection
 * points and its list of assigned users under the three JSON keys shown. It has setters only, and
 * any part left unset stays null.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 *描述:创建巡检任务请求实体类
 */
public class CreateInspectTaskBean {
    @SerializedName("vmRegularInspectionTask")
    vmRegularInspectionTaskBean vmRegularInspectionTask;

    @SerializedName("vmRegularInspectionTaskDetails")
    List<CreatInspectTaskItemBean> vmRegularInspectionTaskDetails;

    @SerializedName("vmInspectionUsersTaskLists")
    List<CreatInspectUserBean> vmInspectionUsersTaskLists;

    public void setVmRegularInspectionTask(vmRegularInspectionTaskBean vmRegularInspectionTask) {
        this.vmRegularInspectionTask = vmRegularInspectionTask;
    }

    public void setVmRegularInspectionTaskDetails(List<CreatInspectTaskItemBean> vmRegularInspectionTaskDetails) {
        this.vmRegularInspectionTaskDetails = vmRegularInspectionTaskDetails;
    }

    public void setVmInspectionUsersTaskLists(List<CreatInspectUserBean> vmInspectionUsersTaskLists) {
        this.vmInspectionUsersTaskLists = vmInspectionUsersTaskLists;
    }
}
