/*
 * One person record from JSON: account, contact details, owning organization, applicable system,
 * stop state and input time, each under its @SerializedName key. It is Serializable, so whole
 * records can go through Java serialization, and it exposes getters only.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrgPersonListItemBean implements Serializable {
    @SerializedName("account")
    String account = "";
    /**
     * This holds whatever the response carries under "password" and is returned unchanged by
     * getPassword.
     */
    @SerializedName("password")
    String password = "";
    @SerializedName("idCard")
    String idCard = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("address")
    String address = "";
    /**
     * The owning organization is kept both as an id and, in organizationShow, as display text.
     */
    @SerializedName("organization_Id")
    String organization_Id = "";
    @SerializedName("organizationShow")
    String organizationShow = "";
    @SerializedName("applicableSystemId")
    String applicableSystemId = "";
    @SerializedName("applicableSystemName")
    String applicableSystemName = "";
    @SerializedName("isStop")
    boolean isStop = false;
    @SerializedName("isStopShow")
    String isStopShow = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("id")
    String id = "";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganization_Id() {
        return organization_Id;
    }

    public String getOrganizationShow() {
        return organizationShow;
    }

    public String getApplicableSystemId() {
        return applicableSystemId;
    }

    public String getApplicableSystemName() {
        return applicableSystemName;
    }

    public boolean isStop() {
        return isStop;
    }

    public String getIsStopShow() {
        return isStopShow;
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
