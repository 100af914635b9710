/*
 * Gson-parsed id and name pair; both default to empty strings when their JSON keys are absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;

public class MaintenanceCompanyBean {
    @SerializedName("id")
    String id = "";
    @SerializedName("name")
    String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
