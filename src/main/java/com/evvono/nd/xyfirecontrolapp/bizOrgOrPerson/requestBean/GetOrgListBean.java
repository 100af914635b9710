/*
 * Holds the paging and filter fields of an organization list request, written out under the
 * @SerializedName keys. Callers set only the values they need and pass the bean to
 * OrgListPresenter.getOrgList, which hands it to GetOrgList_PostCmd.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean;

import com.google.gson.annotations.SerializedName;

public class GetOrgListBean {
    @SerializedName("nowPage")
    int nowPage = 1;
    @SerializedName("pageSize")
    int pageSize = 10;
    @SerializedName("organizationCode")
    String organizationCode = "";
    /**
     * Several filters default to empty, so callers must overwrite them to send a filter value.
     */
    @SerializedName("contacts")
    String contacts = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("address")
    String address = "";
    /**
     * The region and parent organization filters are ids, not display text.
     */
    @SerializedName("dbRegion_Id")
    String dbRegion_Id = "";
    @SerializedName("upOrganization_Id")
    String upOrganization_Id = "";
    @SerializedName("name")
    String name = "";
    /**
     * These are Integer rather than int, so they can stay null when no type or start value is
     * chosen, unlike the string filters, which hold empty strings.
     */
    @SerializedName("organizationType")
    Integer organizationType = null;
    @SerializedName("organizationStart")
    Integer organizationStart = null;

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDbRegion_Id(String dbRegion_Id) {
        this.dbRegion_Id = dbRegion_Id;
    }

    public void setUpOrganization_Id(String upOrganization_Id) {
        this.upOrganization_Id = upOrganization_Id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Passing null clears the type filter back to its unset default.
     */
    public void setOrganizationType(Integer organizationType) {
        this.organizationType = organizationType;
    }

    public void setOrganizationStart(Integer organizationStart) {
        this.organizationStart = organizationStart;
    }
}
