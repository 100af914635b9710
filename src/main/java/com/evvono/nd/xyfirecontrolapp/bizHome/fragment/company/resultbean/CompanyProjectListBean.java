/*
 * Holds one project row from the company project list as parsed by gson: identifiers, display
 * text, location coordinates and contact fields, each under its SerializedName key. Every String
 * defaults to empty text and isStop to false, so a missing key reads as "" or false rather than
 * null, but a key sent as JSON null still sets a String field to null. The getters return the
 * fields as stored, with no formatting.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so a row can be put into an Intent or Bundle; with no serialVersionUID declared,
 * Java derives one from the class shape, so adding or removing fields changes it.
 */
public class CompanyProjectListBean implements Serializable{

    @SerializedName("id")
    String id = "";

    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    @SerializedName("name")
    String name = "";

    /**
     * Primitive boolean: a missing key or a JSON null both leave false, since gson does not assign
     * null to primitive fields.
     */
    @SerializedName("isStop")
    boolean isStop = false;

    /**
     * Display text sent alongside isStop; neither is derived from the other here, so both are
     * shown exactly as the server sends them.
     */
    @SerializedName("isStopShow")
    String isStopShow = "";

    @SerializedName("siteDataProject_Id")
    String siteDataProject_Id = "";

    @SerializedName("icoUrl")
    String icoUrl = "";

    /**
     * Each *_Id field carries an identifier and its matching *Show field the text to display, as
     * with region_Id and regionShow; the two of a pair are read independently.
     */
    @SerializedName("region_Id")
    String region_Id = "";

    @SerializedName("regionShow")
    String regionShow = "";

    @SerializedName("placeType_Id")
    String placeType_Id = "";

    @SerializedName("placeTypeShow")
    String placeTypeShow = "";

    @SerializedName("industryType_Id")
    String industryType_Id = "";

    @SerializedName("industryTypeShow")
    String industryTypeShow = "";

    /**
     * Coordinates stay as text, so code that needs numbers must parse them and handle the empty
     * default.
     */
    @SerializedName("startLongitude")
    String startLongitude = "";

    @SerializedName("startLatitude")
    String startLatitude = "";

    @SerializedName("endLongitude")
    String endLongitude = "";

    @SerializedName("endLatitude")
    String endLatitude = "";

    @SerializedName("projectAddress")
    String projectAddress = "";

    @SerializedName("ownerUnit_Id")
    String ownerUnit_Id = "";

    @SerializedName("ownerUnitShow")
    String ownerUnitShow = "";

    @SerializedName("legalPerson_Id")
    String legalPerson_Id = "";

    @SerializedName("legalPersonShow")
    String legalPersonShow = "";

    @SerializedName("fireSafetyManager_Id")
    String fireSafetyManager_Id = "";

    @SerializedName("fireSafetyManagerShow")
    String fireSafetyManagerShow = "";

    @SerializedName("fireSafetyManagerTel")
    String fireSafetyManagerTel = "";

    @SerializedName("ownerLeadingUser_Id")
    String ownerLeadingUser_Id = "";

    @SerializedName("ownerLeadingUserShow")
    String ownerLeadingUserShow = "";

    @SerializedName("ownerLeadingUserTel")
    String ownerLeadingUserTel = "";


    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getName() {
        return name;
    }

    /**
     * Named isStop() rather than getIsStop(); gson maps JSON by field, so getter names do not
     * affect parsing.
     */
    public boolean isStop() {
        return isStop;
    }

    public String getSiteDataProject_Id() {
        return siteDataProject_Id;
    }

    public String getIsStopShow() {
        return isStopShow;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getRegion_Id() {
        return region_Id;
    }

    public String getRegionShow() {
        return regionShow;
    }

    public String getPlaceType_Id() {
        return placeType_Id;
    }

    public String getPlaceTypeShow() {
        return placeTypeShow;
    }

    public String getIndustryType_Id() {
        return industryType_Id;
    }

    public String getIndustryTypeShow() {
        return industryTypeShow;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getOwnerUnit_Id() {
        return ownerUnit_Id;
    }

    public String getOwnerUnitShow() {
        return ownerUnitShow;
    }

    public String getLegalPerson_Id() {
        return legalPerson_Id;
    }

    public String getLegalPersonShow() {
        return legalPersonShow;
    }

    public String getFireSafetyManager_Id() {
        return fireSafetyManager_Id;
    }

    public String getFireSafetyManagerShow() {
        return fireSafetyManagerShow;
    }

    public String getFireSafetyManagerTel() {
        return fireSafetyManagerTel;
    }

    public String getOwnerLeadingUser_Id() {
        return ownerLeadingUser_Id;
    }

    public String getOwnerLeadingUserShow() {
        return ownerLeadingUserShow;
    }

    public String getOwnerLeadingUserTel() {
        return ownerLeadingUserTel;
    }
}
