/*
 * Request body that wraps a list of inspection detail results under the key
 * vmRegularInspectionTaskDetailsList. It has a setter only, so it is built and sent, never read
 * back.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommitInspectTaskItemBean {
    @SerializedName("vmRegularInspectionTaskDetailsList")
    List<InspectionTaskDetailBean> vmRegularInspectionTaskDetailsList;

    public void setVmRegularInspectionTaskDetailsList(List<InspectionTaskDetailBean> vmRegularInspectionTaskDetailsList) {
        this.vmRegularInspectionTaskDetailsList = vmRegularInspectionTaskDetailsList;
    }
}
