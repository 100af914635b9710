/*
 * One organization row in the list that OrgListPresenter parses from a JSON array. Most values
 * come in pairs: a raw code or id and a matching ...Show field with its display text. The bean has
 * only getters, so its contents are fixed once Gson fills it.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean;

import com.google.gson.annotations.SerializedName;

public class OrgListItemBean {
    @SerializedName("organizationType")
    Integer organizationType = null;
    @SerializedName("organizationTypeShow")
    String organizationTypeShow = "";
    @SerializedName("organizationStart")
    Integer organizationStart = null;
    @SerializedName("organizationStartShow")
    String organizationStartShow = "";
    @SerializedName("organizationCode")
    String organizationCode = "";
    /**
     * This holds an id only; the person's display name is in legalPersonShow.
     */
    @SerializedName("legalPerson_Id")
    String legalPerson_Id = "";
    @SerializedName("legalPersonShow")
    String legalPersonShow = "";
    @SerializedName("contacts")
    String contacts = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("address")
    String address = "";
    @SerializedName("dbRegion_Id")
    String dbRegion_Id = "";
    @SerializedName("dbRegionShow")
    String dbRegionShow = "";
    @SerializedName("upOrganization_Id")
    String upOrganization_Id = "";
    @SerializedName("upOrganizationShow")
    String upOrganizationShow = "";
    @SerializedName("applicableSystemId")
    String applicableSystemId = "";
    @SerializedName("applicableSystemName")
    String applicableSystemName = "";
    @SerializedName("isStop")
    boolean isStop = false;
    @SerializedName("isStopShow")
    String isStopShow = "false";
    @SerializedName("name")
    String name = "false";
    @SerializedName("id")
    String id = "false";
    @SerializedName("inputTimeShow")
    String inputTimeShow = "false";

    public Integer getOrganizationType() {
        return organizationType;
    }

    public String getOrganizationTypeShow() {
        return organizationTypeShow;
    }

    public Integer getOrganizationStart() {
        return organizationStart;
    }

    public String getOrganizationStartShow() {
        return organizationStartShow;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getLegalPerson_Id() {
        return legalPerson_Id;
    }

    public String getLegalPersonShow() {
        return legalPersonShow;
    }

    public String getContacts() {
        return contacts;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDbRegion_Id() {
        return dbRegion_Id;
    }

    public String getDbRegionShow() {
        return dbRegionShow;
    }

    public String getUpOrganization_Id() {
        return upOrganization_Id;
    }

    public String getUpOrganizationShow() {
        return upOrganizationShow;
    }

    public String getApplicableSystemId() {
        return applicableSystemId;
    }

    public String getApplicableSystemName() {
        return applicableSystemName;
    }

    /**
     * The getter is named isStop rather than getIsStop, so it sits beside getIsStopShow, which
     * returns the display text.
     */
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
