/*
 * Same shape for work orders: an existence flag that stays true when its key is absent, and the
 * work order id, empty by default.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * <h1>检查IOT工单</h1>
 * 
 */
public class CheckIOTWorkOrderBean {

    @SerializedName("isExist")
    boolean isExist = true;
    @SerializedName("workorderId")
    String workorderId = "";

    public boolean isExist() {
        return isExist;
    }

    public String getWorkorderId() {
        return workorderId;
    }
}
