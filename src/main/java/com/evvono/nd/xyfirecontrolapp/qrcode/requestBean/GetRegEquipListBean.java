/*
 * Request body for a paged query of project equipment, sent by Gson under the keys in its
 * @SerializedName annotations. Callers fill it through the setters. Any field left untouched keeps
 * its default, so a fresh bean asks for page 1 with 10 rows, empty ids and registrationState true.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.requestBean;

import com.google.gson.annotations.SerializedName;

public class GetRegEquipListBean {

    /**
     * 当前页，第一个参数
     */
    @SerializedName("nowPage")
    int nowPage = 1;
    /**
     * 每页大小，第二个参数
     */
    @SerializedName("pageSize")
    int pageSize = 10;

    /**
     *项目id，第一个参数
     */
    @SerializedName("project_Id")
    String project_Id = "";
    /**
     * 系统id，第二个参数
     */
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";

    /**
     * 设备id，第三个参数
     */
    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";
/**
     * 是否注册：和注册全部，第四个参数
     */
    @SerializedName("registrationState")
    Boolean registrationState = true;

    /**
     * Starts at 1 when never set. No range check is made, so a zero or negative page goes out
     * exactly as given.
     */
    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setSystemRelationProject_Id(String systemRelationProject_Id) {
        this.systemRelationProject_Id = systemRelationProject_Id;
    }

    public void setEquipmentClass_Id(String equipmentClass_Id) {
        this.equipmentClass_Id = equipmentClass_Id;
    }

    /**
     * Boxed Boolean, so null is accepted here. Gson by default omits null fields, so the key would
     * then vanish from the request.
     */
    public void setRegistrationState(Boolean registrationState) {
        this.registrationState = registrationState;
    }
}
