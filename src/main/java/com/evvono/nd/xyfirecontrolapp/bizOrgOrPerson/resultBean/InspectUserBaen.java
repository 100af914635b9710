/*
 * One inspection user as read from JSON: picture, id, display name, account and phone. Both
 * OwnerInspectUserData and MaintenanceInspectUserDataBean hold lists of it.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can go through Java serialization.
 */
public class InspectUserBaen implements Serializable {
    @SerializedName("userPic")
    String userPic = "";
    @SerializedName("user_Id")
    String user_Id = "";
    @SerializedName("usersShow")
    String usersShow = "";
    @SerializedName("account")
    String account = "";
    @SerializedName("tel")
    String tel = "";

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    public String getUsersShow() {
        return usersShow;
    }

    public void setUsersShow(String usersShow) {
        this.usersShow = usersShow;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
