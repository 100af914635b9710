/*
 * Response item describing one equipment record as Gson parses it from the server's JSON. It is
 * Serializable, so instances can pass through Java serialization. Fields hold empty strings and
 * false by default. A key absent from the JSON leaves that default in place, while an explicit
 * JSON null still sets a String field to null. There are getters only, so outside this package the
 * object is read-only once parsed.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegEquipBean implements Serializable {
    /**
     * bd编号
     */
    @SerializedName("id")
    String id = "";
    /**
     * 错误信息，序号标识
     */
    @SerializedName("errorInfo")
    String errorInfo = "";


    public String getId() {
        return id;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Preformatted entry time as the server sends it. No date parsing happens here.
     */
    public String getInputTimeShow() {
        return inputTimeShow;
    }


    /**
     * 录入时间
     */
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    /**
     *设备名称
     */
    @SerializedName("name")
    String name = "";
    /**
     * 设备编号
     */
    @SerializedName("qrCode")
    String qrCode = "";
    //以上为基础信息

    /**
     * 该项目具备的系统，赋值时从此域内查找与之对应的
     */
    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";


    /**
     * 所属于的项目id
     * 项目id
     */
    @SerializedName("systemProject_Id")
    String systemProject_Id = "";

    /**
     * 所属于的项目名
     */
    @SerializedName("systemProjectShow")
    String systemProjectShow = "";



    /**
     * 具体设备规格id，非设备注册需要的字段
     */
    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";


    /**
     * 具体设备规格名称字段，非设备注册需要的字段
     */
    @SerializedName("equipmentClassShow")
    String equipmentClassShow = "";



    /**
     * 注册状态id，非设备注册需要的字段
     */
    @SerializedName("registrationState")
    boolean registrationState = false;
    /**
     * 注册状态名称字段，非设备注册需要的字段
     */
    @SerializedName("registrationStateShow")
    String registrationStateShow = "";
    /**
     * 注册或标定时间，非设备注册需要的字段
     */
    @SerializedName("registrationDateTimeShow")
    String registrationDateTimeShow = "";


    public String getName() {
        return name;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Id of the project's system; the field note says a selection is matched against this value.
     */
    public String getSystemRelationProject_Id() {
        return systemRelationProject_Id;
    }

    public String getSystemProject_Id() {
        return systemProject_Id;
    }

    public String getSystemProjectShow() {
        return systemProjectShow;
    }

    /**
     * The id and the display text in equipmentClassShow come from separate keys, and nothing here
     * checks that they agree.
     */
    public String getEquipmentClass_Id() {
        return equipmentClass_Id;
    }

    public String getEquipmentClassShow() {
        return equipmentClassShow;
    }

    /**
     * A primitive, so a missing key reads as false; registrationStateShow carries the matching
     * label text.
     */
    public boolean isRegistrationState() {
        return registrationState;
    }

    public String getRegistrationStateShow() {
        return registrationStateShow;
    }

    public String getRegistrationDateTimeShow() {
        return registrationDateTimeShow;
    }
}
