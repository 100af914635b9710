/*
 * Gson model of the logged-in user. Each field is filled from the JSON key named in its
 * SerializedName, and a key missing from the JSON leaves the field's default of "" or false.
 * AccountInfoActivity parses it from a JSON string kept in preferences. It then shows the name,
 * phone, address, organization name, identity type name and picture path.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean;

import com.google.gson.annotations.SerializedName;

public class LoginUserBean {
    @SerializedName("userIdentityType")
    String userIdentityType = "";
    @SerializedName("token")
    String token = "";
    @SerializedName("organizationId")
    String organizationId = "";
    @SerializedName("organizationName")
    String organizationName = "";
    @SerializedName("userPic")
    String userPic = "";
    @SerializedName("idCard")
    String idCard = "";
    @SerializedName("tel")
    String tel = "";
    @SerializedName("address")
    String address = "";
    @SerializedName("userIdentityTypeName")
    String userIdentityTypeName = "";
    @SerializedName("pushSnowId")
    String pushSnowId = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("id")
    String id = "";
    /**
     * Gson matches the "isGetPush" key to this field through its annotation, and the getter
     * isGetPush() returns it directly.
     */
    @SerializedName("isGetPush")
    boolean isGetPush = false;

    public String getUserIdentityType() {
        return userIdentityType;
    }

    public String getToken() {
        return token;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getUserPic() {
        return userPic;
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

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public String getPushSnowId() {
        return pushSnowId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isGetPush() {
        return isGetPush;
    }
}
