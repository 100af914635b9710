/*
 * Request body for registering one scanned piece of equipment. It carries the scanned qrCode, a
 * name, the chosen system and equipment-class ids and a registration flag, all written by Gson
 * under their annotated keys.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.requestBean;

import com.google.gson.annotations.SerializedName;

public class RegisterEquipBean {
//******************请求参数**********************
    /**
     * 表id
     */
    @SerializedName("id")
    String id = "";

    /**
     * This is the only getter. The other fields can be set from outside but are read back only
     * through serialization.
     */
    public String getId() {
        return id;
    }

    /**
     * An empty string unless set, and the empty value is sent as is.
     */
    public void setId(final String id) {
        this.id = id;
    }

    @SerializedName("name")
    String name = "";



    /**
     * 扫描出来的字符串
     */
    @SerializedName("qrCode")
    String qrCode = "";


    /**
     * 所属于哪个系统；(下拉框，可以获取设备列表后默认选中第一个)
     */
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";


    /*所属设备
     */
    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";



/**
 * 是否注册状态

 */
@SerializedName("registrationState")
boolean registrationState = true;

    public void setName(final String name) {
        this.name = name;
    }

    public void setQrCode(final String qrCode) {
        this.qrCode = qrCode;
    }


    public void setSystemRelationProject_Id(final String systemRelationProject_Id) {
        this.systemRelationProject_Id = systemRelationProject_Id;
    }

    public void setEquipmentClass_Id(final String equipmentClass_Id) {
        this.equipmentClass_Id = equipmentClass_Id;
    }

    /**
     * A primitive boolean, unlike the boxed flag in the list request, so it can never be null and
     * stays true unless changed.
     */
    public void setRegistrationState(final boolean registrationState) {
        this.registrationState = registrationState;
    }
}
