/*
 * Key and value pair from JSON where the value object is read into a raw HashMap, so nested
 * numbers come back as Double and nested objects as maps.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CompanyMainDataBean {

    @SerializedName("key")
    String key = "";

    @SerializedName("value")
    HashMap valueBean;

    public String getKey() {
        return key;
    }

    public HashMap getValueBean() {
        return valueBean;
    }

}
