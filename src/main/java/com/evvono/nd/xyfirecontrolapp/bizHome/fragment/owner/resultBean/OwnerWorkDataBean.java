/*
 * Gson-mapped entry of the company work-data statistics list: a string key paired with a map read
 * from the JSON "value" field.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * 物业 获取公司下工作数据统计列表 实体类
 */
public class OwnerWorkDataBean {
    @SerializedName("key")
    String key="";

    /**
     * Raw HashMap type, so Gson fills it with its default value types; without an initializer it
     * stays null when "value" is missing.
     */
    @SerializedName("value")
    HashMap valueBean;

    public String getKey() {
        return key;
    }

    public HashMap getValueBean() {
        return valueBean;
    }

}
