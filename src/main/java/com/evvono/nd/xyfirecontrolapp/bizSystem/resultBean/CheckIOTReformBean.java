/*
 * Gson-mapped answer telling whether a rectification record exists, plus its id; isExist defaults
 * to true, so a reply lacking that key reads as existing.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * <h1>检查IOT整改单</h1>
 * 
 */
public class CheckIOTReformBean {

    @SerializedName("isExist")
    boolean isExist = true;
    @SerializedName("safetyRectificationId")
    String safetyRectificationId = "";

    public boolean isExist() {
        return isExist;
    }

    public String getSafetyRectificationId() {
        return safetyRectificationId;
    }
}
