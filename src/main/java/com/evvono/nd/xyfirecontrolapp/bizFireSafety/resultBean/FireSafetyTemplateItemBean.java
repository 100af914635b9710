/*
 * Read-only Gson target for one inspection template, holding its type code, name, id, input time
 * and remark, with plain getters.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * 模板项信息
 */
public class FireSafetyTemplateItemBean {
    /**
     * Unlike the list and detail beans, this defaults to null, so callers get null when the key is
     * missing.
     */
    @SerializedName("fireInspectionType")
    //1 建筑施工 2 物业防火 3 小餐饮商户
    //必需字段	类型	类型编号
    Integer fireInspectionType = null ;
    /**
     * Has no initializer, so getRemark can return null.
     */
    @SerializedName("remark")
    String remark ;                         //备注
    @SerializedName("name")
    String name = "" ;                      //必需字段	模板名称
    @SerializedName("id")
    String id = "" ;
    @SerializedName("inputTimeShow")
    String inputTimeShow = "" ;             //必需字段   inputTime  录入时间

    public Integer getFireInspectionType() {
        return fireInspectionType;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }
}
