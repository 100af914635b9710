/*
 * Holds one push message as Gson parses it from the named JSON keys. String fields default to
 * empty and the two type codes to null. businessId is also read as ";"-separated parts.
 * getBusinessIds returns every part, while getProjectId and getLabelId return the text before and
 * after the first ";", but only for SYSTEM messages. The read flag can be changed locally through
 * setRead.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can be written with Java serialization, for example to pass between
 * screens.
 */
public class PushMsgBean implements Serializable {
    @SerializedName(value = "id")
    String id = "";

    @SerializedName(value = "errorInfo")
    String errorInfo = "";

    @SerializedName(value = "inputTimeShow")
    String inputTimeShow = "";

    @SerializedName(value = "name")
    String name = "";

    /**
     * Holds a PushMsgType code and is compared against those constants below.
     */
    @SerializedName(value = "pushDataType")
    Integer pushDataType = null;

    @SerializedName(value = "pushTitle")
    String pushTitle = "";

    @SerializedName(value = "pushContent")
    String pushContent = "";

    @SerializedName(value = "sendTime")
    String sendTime = "";

    @SerializedName(value = "sendTimeShow")
    String sendTimeShow = "";

    @SerializedName(value = "pushLogCategory")
    Integer pushLogCategory=null;

    @SerializedName(value = "businessId")
    String businessId ="";

    @SerializedName(value = "isRead")
    boolean isRead = false;

    @SerializedName(value = "recipientName")
    String recipientName = "";


    public String getId() {
        return id;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getName() {
        return name;
    }

    public Integer getPushDataType() {
        return pushDataType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendTimeShow() {
        return sendTimeShow;
    }

    public Integer getPushLogCategory() {
        return pushLogCategory;
    }

    public String getBusinessId() {
        return businessId;
    }


    /**
     * Splits on every ";": "a;b;c" gives ["a","b","c"], and a value with no ";" gives a
     * one-element array holding the whole string.
     */
    public String[] getBusinessIds(){
        String[] ids = null;

        String temp = businessId;
        ids = temp.split(";");

        return ids;
    }

    // businessId of a system message is "projectId;labelId"
    public String getProjectId(){
        String result = "";
        // Messages that are not SYSTEM return "". For SYSTEM messages businessId must contain ";",
        // because substring is given indexOf's result.
        if(pushDataType== PushMsgType.SYSTEM){
            result = businessId.substring(0,businessId.indexOf(";"));
        }
        return result;
    }

    /**
     * For "p1;l9" this returns "l9", which is everything after the first ";". If the value has
     * more parts, they stay in the result.
     */
    public String getLabelId(){
        String result = "";
        if(pushDataType== PushMsgType.SYSTEM){
            result = businessId.substring(businessId.indexOf(";")+1,businessId.length());
        }
        return result;
    }

    /**
     * Only changes this local copy; nothing here reports the change to a server.
     */
    public void setRead(boolean read){
        isRead=read;
    }
    public boolean isRead(){
        return isRead;
    }

    public String getRecipientName() {
        return recipientName;
    }
}
