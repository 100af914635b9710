/*
 * One keyed group of the statistics response, pairing a key string with the list of
 * CompanyInspectDataBean entries read from its value; the list is null when that key is absent.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMainInspectDataBean {

    @SerializedName("key")
    String key = "";

    @SerializedName("value")
    List<CompanyInspectDataBean> valueBean;

    public String getKey() {
        return key;
    }

    public List<CompanyInspectDataBean> getValueBean() {
        return valueBean;
    }
}
