/*
 * Work-order state breakdown: a total as text and a list of per-state PendingWorkOrderPctBean
 * entries read from workorderStatisticList, which stays null if that key is absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyPendingWorkOrderPctBean {

    @SerializedName("total")
    String total = "";
    @SerializedName("workorderStatisticList")
    List<PendingWorkOrderPctBean> workOrderStatisicList;


    public String getTotal() {
        return total;
    }

    public List<PendingWorkOrderPctBean> getWorkOrderStatisicList() {
        return workOrderStatisicList;
    }
}
